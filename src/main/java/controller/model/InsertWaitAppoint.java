package controller.model;

/** Answer to adding a professional to the waiting list. */
public class InsertWaitAppoint {

    private String status;

    public String getStatus() {
        return status;
    }
}
