/*
 * Read-only holder: a numeric code plus a list of entries, each pairing a comment's text with its
 * time as a string.
 */
package controller.model;

import java.util.List;

/** The comments a user has written. */
public class CommentListModel {
    private int code;
    /**
     * Stays null, not empty, until filled from outside, so a caller iterating it must check for
     * null first.
     */
    private List<CommentListBean> comment_list;

    public int getCode() {
        return code;
    }

    public List<CommentListBean> getComment_list() {
        return comment_list;
    }

    public static class CommentListBean {
        private String comment_content;
        private String comment_time;

        public String getComment_content() {
            return comment_content;
        }

        public String getComment_time() {
            return comment_time;
        }
    }
}
