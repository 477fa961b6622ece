package controller.newmodel;

/** Answer to an order state change: a code (0 = success) and a message. */
public class UpDateOrder {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
