package controller.model;

/** Answer to booking a professional at once. */
public class ImmediatelyOrderModel {

    private String status;

    public String getStatus() {
        return status;
    }
}
