/*
 * Holds the featured diaries, each with a before picture and an after picture. Unlike the paged
 * lists, it has no page count, so the whole set comes in one answer.
 */
package controller.newmodel;

import java.util.List;

/** Featured renovation diaries. */
public class GoodDiaryListModel {

    private int code;
    private List<GoodDiaryListBean> goodDiary_list;

    public int getCode() {
        return code;
    }

    public List<GoodDiaryListBean> getGoodDiary_list() {
        return goodDiary_list;
    }

    /** One diary: id, before/after pictures, title and count. */
    public static class GoodDiaryListBean {

        private String id;
        private String before_img;
        private String after_img;
        private String show_title;
        /**
         * Held as text, so a caller that wants a number must parse it and handle a null or
         * non-numeric value.
         */
        private String total_number;

        public String getId() {
            return id;
        }

        public String getBefore_img() {
            return before_img;
        }

        public String getAfter_img() {
            return after_img;
        }

        public String getShow_title() {
            return show_title;
        }

        public String getTotal_number() {
            return total_number;
        }
    }
}
