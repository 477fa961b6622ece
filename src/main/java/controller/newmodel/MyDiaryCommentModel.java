package controller.newmodel;

/** Answer to a diary comment request: a code. */
public class MyDiaryCommentModel {

    private int code;

    public int getCode() {
        return code;
    }
}
