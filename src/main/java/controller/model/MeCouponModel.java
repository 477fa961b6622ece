/*
 * One page of coupons: status and total page count as text, plus a list of coupon beans. Each bean
 * holds price, name, scope and end time, also as text, and the class has getters only.
 */
package controller.model;

import java.util.List;

/** A page of a user's coupons. */
public class MeCouponModel {

    private String status;
    /**
     * totalPage is a String, so comparing it with a page index needs parsing first; for example
     * "3" becomes 3.
     */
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

    /** One coupon: price, name, where it applies and end date. */
    public static class DataBean {

        private String price;
        private String youhuijuan;
        private String youhui;
        private String etime;

        public String getPrice() {
            return price;
        }

        public String getYouhuijuan() {
            return youhuijuan;
        }

        public String getYouhui() {
            return youhui;
        }

        public String getEtime() {
            return etime;
        }
    }
}
