package controller.model;

/** Company page data; only the main-material entries of its data are named by callers. */
public class CompanyModel {

    public static class DataBean {
        /** One main-material entry with its picture. */
        public static class ZhucaiBean {
            private String imgurl;

            public String getImgurl() {
                return imgurl;
            }
        }
    }
}
