/*
 * Holds the details of one repair order. The server wraps that order in a list, so a caller reads
 * the first element of getOrder_list after it checks getCode and checks that the list is neither
 * null nor empty.
 */
package controller.newmodel;

import java.util.List;

/** One repair order, as a one-element list. */
public class RepairDetailModel {

    private int code;
    /**
     * Usually one element long. An empty or null list means there is no order to show.
     */
    private List<OrderListBean> order_list;

    public int getCode() {
        return code;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    /** Owner, address, number, time and picture of the repair. */
    public static class OrderListBean {

        private String owner_name;
        private String owner_phone;
        private String house_name;
        private String repairNo;
        private String create_time;
        /**
         * Picture path passed on as given. It is null when the repair has no picture.
         */
        private String repair_img;

        public String getOwner_name() {
            return owner_name;
        }

        public String getOwner_phone() {
            return owner_phone;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getRepairNo() {
            return repairNo;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getRepair_img() {
            return repair_img;
        }
    }
}
