package controller.model;

/** Decoration strategy articles; callers only name the article entry. */
public class FitmentDataTypeModel {

    /** One article: title, date, view count and picture path. */
    public static class DataBean {
        private String title;
        private String createtime;
        private String lookcount;
        private String imgurl;

        public String getTitle() {
            return title;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getLookcount() {
            return lookcount;
        }

        public String getImgurl() {
            return imgurl;
        }
    }
}
