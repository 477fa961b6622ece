/*
 * Has only setters. The caller fills in the comment id, the commenter's login id, the text and the
 * talk id, and the fields are read from outside the class.
 */
package controller.newmodel;

/** Request body for commenting on a talk. */
public class TalkCommentModel {

    private String id;
    private String login_id;
    private String comment_content;
    private String talk_id;

    public void setId(String id) {
        this.id = id;
    }

    public void setLogin_id(String login_id) {
        this.login_id = login_id;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public void setTalk_id(String talk_id) {
        this.talk_id = talk_id;
    }
}
