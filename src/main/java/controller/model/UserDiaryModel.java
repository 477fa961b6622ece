/*
 * Declares only the diary element type. Each DataBean holds a title, the text, look and comment
 * counts as strings, and a list of ImgurlBean whose content is one picture path.
 */
package controller.model;

import java.util.List;

/** Diaries of a user. */
public class UserDiaryModel {

    /** One diary: title, text, counts and pictures. */
    public static class DataBean {

        private String title;
        private String details;
        private String lookCounts;
        private String commentCounts;
        /**
         * imgurl is a list of wrapper beans, not plain strings, so a caller gets each path through
         * getContent().
         */
        private List<ImgurlBean> imgurl;

        public String getTitle() {
            return title;
        }

        public String getDetails() {
            return details;
        }

        public String getLookCounts() {
            return lookCounts;
        }

        public String getCommentCounts() {
            return commentCounts;
        }

        public List<ImgurlBean> getImgurl() {
            return imgurl;
        }

        /** One picture path. */
        public static class ImgurlBean {

            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
