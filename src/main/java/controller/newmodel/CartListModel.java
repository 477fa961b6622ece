/*
 * Holds the waiting-list answer: an int code, message text and a list of executor beans. Each bean
 * has an id, name, image path, company number, place, area code, seniority and monthly order
 * count.
 */
package controller.newmodel;

import java.util.List;

/** The user's waiting list of executors (code 0 on success). */
public class CartListModel {

    /**
     * code is an int and reads 0 when absent, the same value that marks success. msg is text and
     * reads null when absent.
     */
    private int code;
    private String msg;
    private List<CartListBean> cart_list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<CartListBean> getCart_list() {
        return cart_list;
    }

    /** One executor: seniority in years, orders this month. */
    public static class CartListBean {
        private String id;
        private String name;
        private String img_url;
        private String companyNo;
        private String place;
        /**
         * area_code, seniority and monthOrder_Number are ints, so an absent value reads 0. For
         * example, a missing order count looks the same as an executor with no orders this month,
         * while the string fields read null instead.
         */
        private int area_code;
        private int seniority;
        private int monthOrder_Number;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getCompanyNo() {
            return companyNo;
        }

        public String getPlace() {
            return place;
        }

        public int getArea_code() {
            return area_code;
        }

        public int getSeniority() {
            return seniority;
        }

        public int getMonthOrder_Number() {
            return monthOrder_Number;
        }
    }
}
