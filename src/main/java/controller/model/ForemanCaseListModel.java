/*
 * Wraps one page of foreman cases: an int code, the page count and a list of case beans, all read
 * through getters only. A caller checks getCode() before walking getForemancase_list(). Each case
 * bean carries ids, names, three image paths and a numeric score.
 */
package controller.model;

import java.util.List;

/** One page of foremen's cases (code 0 on success). */
public class ForemanCaseListModel {

    /**
     * code and pageCount are primitives, so an answer that leaves them out reads as 0. For code, 0
     * is the same value that marks success.
     */
    private int code;
    private int pageCount;
    private List<ForemancaseListBean> foremancase_list;

    public int getCode() {
        return code;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<ForemancaseListBean> getForemancase_list() {
        return foremancase_list;
    }

    /** One case with its pictures and score. */
    public static class ForemancaseListBean {
        private String id;
        private String name;
        private String area_name;
        private String house_name;
        private String restaurant_img;
        private String cover_bigimg;
        private String cover_smallimg;
        /**
         * Unlike the text fields, which read null when unset, score is a double and reads 0.0.
         */
        private double score;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getRestaurant_img() {
            return restaurant_img;
        }

        public String getCover_bigimg() {
            return cover_bigimg;
        }

        public String getCover_smallimg() {
            return cover_smallimg;
        }

        public double getScore() {
            return score;
        }
    }
}
