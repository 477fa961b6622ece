/*
 * Models a result holding a code, a message and a list of payment entries. Each entry has an
 * order's customer, house and money fields plus a payment picture and an amount. Both classes are
 * plain mutable holders filled by setters. toString on the outer object folds in each entry's own
 * toString through the list, giving one nested text for logs.
 */
package controller.newmodel;

import java.util.List;

public class PaymentTypeModel {
    private int code;
    private String msg;
    /**
     * This is null until set, and toString then prints payment_news=null. An empty list prints
     * payment_news=[].
     */
    private List<PaymentNewsBean> payment_news;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<PaymentNewsBean> getPayment_news() {
        return payment_news;
    }

    public void setPayment_news(List<PaymentNewsBean> payment_news) {
        // The setter stores the given list reference itself, so later changes to that list show
        // through getPayment_news.
        this.payment_news = payment_news;

    }

    @Override
    public String toString() {
        // The list's own toString calls PaymentNewsBean.toString for each element and joins them
        // with commas inside brackets. One entry yields payment_news=[PaymentNewsBean{...}].
        return "PaymentTypeModel{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", payment_news=" + payment_news +
                '}';
    }

    /**
     * One payment entry. It repeats, in the same order, the fields of
     * PForemanOlderDetail.OrderDetailsBean from order_no to create_time, then adds type_Picture
     * and amount.
     */
    public static class PaymentNewsBean {
        private String order_no;
        private String user_id;
        private String user_name;
        private String user_phone;
        private String house_name;
        private double house_area;
        private String executor_id;
        /**
         * Both int codes read 0 when unset, the same as a received 0.
         */
        private int executor_type;
        /**
         * Money fields are doubles, so decimals are stored as binary approximations. amount is
         * separate from the three totals, and nothing here links them.
         */
        private double market_amount;
        private double estimate_amount;
        private double total_amount;
        private int state_type;
        private String companyNo;
        private String create_time;
        /**
         * Plain text; no path or link format is checked.
         */
        private String type_Picture;
        /**
         * Reads 0.0 when unset.
         */
        private double amount;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public double getHouse_area() {
            return house_area;
        }

        public void setHouse_area(double house_area) {
            this.house_area = house_area;
        }

        public String getExecutor_id() {
            return executor_id;
        }

        public void setExecutor_id(String executor_id) {
            this.executor_id = executor_id;
        }

        public int getExecutor_type() {
            return executor_type;
        }

        public void setExecutor_type(int executor_type) {
            this.executor_type = executor_type;
        }

        public double getMarket_amount() {
            return market_amount;
        }

        public void setMarket_amount(double market_amount) {
            this.market_amount = market_amount;
        }

        public double getEstimate_amount() {
            return estimate_amount;
        }

        public void setEstimate_amount(double estimate_amount) {
            this.estimate_amount = estimate_amount;
        }

        public double getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(double total_amount) {
            this.total_amount = total_amount;
        }

        public int getState_type() {
            return state_type;
        }

        public void setState_type(int state_type) {
            this.state_type = state_type;
        }

        public String getCompanyNo() {
            return companyNo;
        }

        public void setCompanyNo(String companyNo) {
            this.companyNo = companyNo;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getType_Picture() {
            return type_Picture;
        }

        public void setType_Picture(String type_Picture) {
            this.type_Picture = type_Picture;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        @Override
        public String toString() {
            // Doubles print through Double.toString, so a house_area of 90 shows as
            // house_area=90.0. The output includes user_name and user_phone, so any logged entry
            // carries them.
            return "PaymentNewsBean{" +
                    "order_no='" + order_no + '\'' +
                    ", user_id='" + user_id + '\'' +
                    ", user_name='" + user_name + '\'' +
                    ", user_phone='" + user_phone + '\'' +
                    ", house_name='" + house_name + '\'' +
                    ", house_area=" + house_area +
                    ", executor_id='" + executor_id + '\'' +
                    ", executor_type=" + executor_type +
                    ", market_amount=" + market_amount +
                    ", estimate_amount=" + estimate_amount +
                    ", total_amount=" + total_amount +
                    ", state_type=" + state_type +
                    ", companyNo='" + companyNo + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", type_Picture='" + type_Picture + '\'' +
                    ", amount=" + amount +
                    '}';
        }
    }
}
