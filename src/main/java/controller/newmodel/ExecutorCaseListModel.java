/*
 * Holds one page of an executor's cases, each with a text and a picture per room.
 * CompanyCaseDetailModel and ExecutorCase extend this class without changes, so a single case also
 * arrives through it, as a one-element case_list. The class has only getters, so a field the
 * answer lacks stays 0 or null.
 */
package controller.newmodel;

import java.util.List;

/**
 * One page of an executor's cases (code 0 on success); each case has a text and a picture
 * per room.
 */
public class ExecutorCaseListModel {

    private int code;
    private String msg;
    private int pageCount;
    /**
     * Null when the answer carries no list, so a caller must check it before indexing, even for
     * the one-case answers.
     */
    private List<CaseListBean> case_list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<CaseListBean> getCase_list() {
        return case_list;
    }

    /**
     * Every field, including the area and the creation time, is held as text, so nothing here
     * parses or checks a number or a date.
     */
    public static class CaseListBean {
        private String id;
        private String name;
        private String house_name;
        private String house_area;
        private String house_type;
        private String house_style;
        private String create_time;
        /**
         * The six room texts pair up by name with the six *_img fields below, for example kitchen
         * with kitchen_img. A room the answer leaves out reads as null on both sides.
         */
        private String parlour;
        private String restaurant;
        private String kitchen;
        private String toilet;
        private String bedroom;
        private String balcony;
        /**
         * Picture paths are passed on as given, whether they are absolute or relative, and the
         * caller decides how to turn them into an address.
         */
        private String parlour_img;
        private String restaurant_img;
        private String kitchen_img;
        private String toilet_img;
        private String bedroom_img;
        private String balcony_img;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getHouse_area() {
            return house_area;
        }

        public String getHouse_type() {
            return house_type;
        }

        public String getHouse_style() {
            return house_style;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getParlour() {
            return parlour;
        }

        public String getRestaurant() {
            return restaurant;
        }

        public String getKitchen() {
            return kitchen;
        }

        public String getToilet() {
            return toilet;
        }

        public String getBedroom() {
            return bedroom;
        }

        public String getBalcony() {
            return balcony;
        }

        public String getParlour_img() {
            return parlour_img;
        }

        public String getRestaurant_img() {
            return restaurant_img;
        }

        public String getKitchen_img() {
            return kitchen_img;
        }

        public String getToilet_img() {
            return toilet_img;
        }

        public String getBedroom_img() {
            return bedroom_img;
        }

        public String getBalcony_img() {
            return balcony_img;
        }
    }
}
