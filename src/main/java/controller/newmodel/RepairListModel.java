/*
 * Holds one page of repair orders. Its page count is text, so a caller must parse it, unlike the
 * int counts of the other list answers.
 */
package controller.newmodel;

import java.util.List;

/** A page of repair orders and the page count. */
public class RepairListModel {

    private int code;
    /**
     * Held as a String, so a missing count reads as null and not as 0.
     */
    private String pageCount;
    private List<OrderListBean> order_list;

    public int getCode() {
        return code;
    }

    public String getPageCount() {
        return pageCount;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    /** One repair order; is_use is read as text ("true" = still open). */
    public static class OrderListBean {

        private String id;
        private String house_name;
        private String owner_name;
        private String owner_phone;
        private String time;
        private String is_use;

        public String getId() {
            return id;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getOwner_name() {
            return owner_name;
        }

        public String getOwner_phone() {
            return owner_phone;
        }

        public String getTime() {
            return time;
        }

        /**
         * Returns the raw text and not a boolean, so callers compare it with "true". Any other
         * value, including null, counts as not open.
         */
        public String isIs_use() {
            return is_use;
        }
    }
}
