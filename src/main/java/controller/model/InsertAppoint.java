package controller.model;

/** Answer to an appointment request. */
public class InsertAppoint {

    private String desc;

    public String getDesc() {
        return desc;
    }
}
