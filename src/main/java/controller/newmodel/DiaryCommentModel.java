/*
 * Has only setters. The caller fills in the commenter's login id, the comment text and the diary
 * number, and the fields are read only from outside the class.
 */
package controller.newmodel;

/** Request body for a comment on a diary. */
public class DiaryCommentModel {

    private String loginID;
    private String commentContent;
    private String diaryNo;

    public void setLoginID(String loginID) {
        this.loginID = loginID;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setDiaryNo(String diaryNo) {
        this.diaryNo = diaryNo;
    }
}
