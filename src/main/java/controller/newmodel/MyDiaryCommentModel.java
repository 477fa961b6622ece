package controller.newmodel;

/** Answer to a diary comment request: a code and its message. */
public class MyDiaryCommentModel {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
