package controller.newmodel;

/** Answer to sign-up and check-code requests: a code (0 = success) and a message. */
public class RegisterModel {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
