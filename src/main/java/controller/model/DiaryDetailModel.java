package controller.model;

import java.util.List;

/** A diary with its pictures, comments and whether the user has collected it (ifcollect "Y"). */
public class DiaryDetailModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CommentsBean> comments;
        private String ifcollect;
        private List<String> imgurl;

        public List<CommentsBean> getComments() {
            return comments;
        }

        public String getIfcollect() {
            return ifcollect;
        }

        public List<String> getImgurl() {
            return imgurl;
        }

        /** One comment: writer's nickname, avatar path and text. */
        public static class CommentsBean {
            private String nickname;
            private String imgurl;
            private String content;

            public String getNickname() {
                return nickname;
            }

            public String getImgurl() {
                return imgurl;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
