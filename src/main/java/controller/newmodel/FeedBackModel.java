package controller.newmodel;

/** Plain answer: code 0 on success, msg is the message to show. */
public class FeedBackModel {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
