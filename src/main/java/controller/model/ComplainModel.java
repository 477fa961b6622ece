package controller.model;

/** Plain status answer: status is "success" or not, desc is the message to show. */
public class ComplainModel {

    private String status;
    private String desc;

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
