/*
 * Wraps one page of owners' ratings with a text status, a text total page count and a list of
 * rating beans. Each bean holds an avatar path, the owner's phone, the rating time and text, the
 * work stage and the star level.
 */
package controller.model;

import java.util.List;

/** A page of owners' ratings. */
public class OwnerEvaluationDetailModel {

    private String status;
    private String totalPage;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One rating: owner, time, text, stage and stars (a number as text). */
    public static class DataBean {

        private String imgurl;
        private String userphone;
        private String pingjiatime;
        private String pingjiacontent;
        private String start_working_stage;
        /**
         * star_level is text such as "4", so drawing a rating needs it parsed to a number. A null
         * or non-numeric value fails that parse.
         */
        private String star_level;

        public String getImgurl() {
            return imgurl;
        }

        public String getUserphone() {
            return userphone;
        }

        public String getPingjiatime() {
            return pingjiatime;
        }

        public String getPingjiacontent() {
            return pingjiacontent;
        }

        public String getStart_working_stage() {
            return start_working_stage;
        }

        public String getStar_level() {
            return star_level;
        }
    }
}
