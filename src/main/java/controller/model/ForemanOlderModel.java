package controller.model;

/** One stage of an order as listed for a designer. */
public class ForemanOlderModel {

    private String stage;

    public String getStage() {
        return stage;
    }
}
