package controller.newmodel;

/** Answer to setting the password: a code, the new user's id and a message. */
public class SetPassModel {

    private int code;
    private String user_id;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getMsg() {
        return msg;
    }
}
