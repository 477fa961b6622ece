/*
 * Wraps a list of order records with an int code and a text message, each behind a getter and
 * setter. The nested OrderListBean keeps one record's order, user, house, executor, amount, state,
 * time, foreman and stage values. Every method only stores or returns a value, so nothing is
 * validated, converted or computed. Field types vary: some values are double, some int, some
 * String, and several are plain Object, which accept anything and print through that value's own
 * toString. The outer toString prints the list through each element's toString.
 */
package controller.newmodel;

import java.util.List;

public class ExecutorCaseDetailModel {

    /**
     * Defaults to 0 until setCode runs; no other field is derived from it and no value is
     * rejected.
     */
    private int code;
    private String msg;
    /**
     * Unlike the wrappers in DiaryListModel and ExecutorOrderListModel, this one has no page count
     * field, only the code, message and list.
     */
    private List<OrderListBean> order_list;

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

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes what this
     * model holds; it returns null if setOrder_list was never called.
     */
    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    /**
     * Output for an unset model is ExecutorCaseDetailModel{code=0, msg='null', order_list=null};
     * only msg is quoted.
     */
    @Override
    public String toString() {
        return "ExecutorCaseDetailModel{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", order_list=" + order_list +
                '}';
    }

    /**
     * Separate from ExecutorOrderListModel.OrderListBean despite the same simple name: the two are
     * distinct types, and here build_number is Object and total_amount is double, whereas there
     * build_number is int and total_amount is Object, so values cannot pass between them without
     * conversion.
     */
    public static class OrderListBean {

        private String order_no;
        private String user_id;
        private String user_name;
        private String user_phone;
        private String house_name;
        private String house_city;
        private Object house_type;
        /**
         * A double, so a fractional area such as 89.5 is kept as is and toString prints
         * house_area=89.5; unset, it prints 0.0.
         */
        private double house_area;
        private String executor_id;
        private int executor_type;
        /**
         * Typed Object, so whatever was assigned, whether a number, text or null, is kept
         * unchanged and printed through its own toString.
         */
        private Object build_number;
        private String package_id;
        /**
         * Amounts are split across types: package_amount and deposit are Object, while
         * market_amount, estimate_amount and total_amount are double; nothing here adds or
         * compares them, so each stays exactly as set.
         */
        private Object package_amount;
        private double market_amount;
        private double estimate_amount;
        private double total_amount;
        private Object deposit;
        /**
         * An int with no range check, so any state number is accepted and an unset record reads as
         * 0.
         */
        private int state_type;
        /**
         * is_end and is_evaluate are Object, not boolean, so they can hold null or a non-boolean
         * value, and a reader has to check the runtime type before treating either as a flag.
         */
        private Object is_end;
        private Object is_evaluate;
        /**
         * The only camelCase field in this bean; its accessors are getCompanyNo and setCompanyNo,
         * unlike the underscore style of the other fields.
         */
        private String companyNo;
        /**
         * Time values are split: create_time and order_time are Strings kept as given, while
         * operation_time is Object; none of them is parsed or compared here.
         */
        private String create_time;
        private Object operation_time;
        private String order_time;
        private String foreman_name;
        private String foreman_img_url;
        /**
         * A double defaulting to 0.0, so an unset score reads the same as a real score of zero.
         */
        private double foreman_score;
        /**
         * stage_id and largestage are two separate ints with no link enforced between them; each
         * defaults to 0 and accepts any value.
         */
        private int stage_id;
        private int largestage;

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

        public String getHouse_city() {
            return house_city;
        }

        public void setHouse_city(String house_city) {
            this.house_city = house_city;
        }

        public Object getHouse_type() {
            return house_type;
        }

        public void setHouse_type(Object house_type) {
            this.house_type = house_type;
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

        public Object getBuild_number() {
            return build_number;
        }

        public void setBuild_number(Object build_number) {
            this.build_number = build_number;
        }

        public String getPackage_id() {
            return package_id;
        }

        public void setPackage_id(String package_id) {
            this.package_id = package_id;
        }

        public Object getPackage_amount() {
            return package_amount;
        }

        public void setPackage_amount(Object package_amount) {
            this.package_amount = package_amount;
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

        public Object getDeposit() {
            return deposit;
        }

        public void setDeposit(Object deposit) {
            this.deposit = deposit;
        }

        public int getState_type() {
            return state_type;
        }

        public void setState_type(int state_type) {
            this.state_type = state_type;
        }

        public Object getIs_end() {
            return is_end;
        }

        public void setIs_end(Object is_end) {
            this.is_end = is_end;
        }

        public Object getIs_evaluate() {
            return is_evaluate;
        }

        public void setIs_evaluate(Object is_evaluate) {
            this.is_evaluate = is_evaluate;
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

        public Object getOperation_time() {
            return operation_time;
        }

        public void setOperation_time(Object operation_time) {
            this.operation_time = operation_time;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getForeman_name() {
            return foreman_name;
        }

        public void setForeman_name(String foreman_name) {
            this.foreman_name = foreman_name;
        }

        public String getForeman_img_url() {
            return foreman_img_url;
        }

        public void setForeman_img_url(String foreman_img_url) {
            this.foreman_img_url = foreman_img_url;
        }

        public double getForeman_score() {
            return foreman_score;
        }

        public void setForeman_score(double foreman_score) {
            this.foreman_score = foreman_score;
        }

        public int getStage_id() {
            return stage_id;
        }

        public void setStage_id(int stage_id) {
            this.stage_id = stage_id;
        }

        public int getLargestage() {
            return largestage;
        }

        public void setLargestage(int largestage) {
            this.largestage = largestage;
        }

        /**
         * Lists all 29 fields in declaration order; Strings are wrapped in single quotes while
         * numbers and Object fields are not, so an unset record shows house_type=null,
         * house_area=0.0 and stage_id=0.
         */
        @Override
        public String toString() {
            return "OrderListBean{" +
                    "order_no='" + order_no + '\'' +
                    ", user_id='" + user_id + '\'' +
                    ", user_name='" + user_name + '\'' +
                    ", user_phone='" + user_phone + '\'' +
                    ", house_name='" + house_name + '\'' +
                    ", house_city='" + house_city + '\'' +
                    ", house_type=" + house_type +
                    ", house_area=" + house_area +
                    ", executor_id='" + executor_id + '\'' +
                    ", executor_type=" + executor_type +
                    ", build_number=" + build_number +
                    ", package_id='" + package_id + '\'' +
                    ", package_amount=" + package_amount +
                    ", market_amount=" + market_amount +
                    ", estimate_amount=" + estimate_amount +
                    ", total_amount=" + total_amount +
                    ", deposit=" + deposit +
                    ", state_type=" + state_type +
                    ", is_end=" + is_end +
                    ", is_evaluate=" + is_evaluate +
                    ", companyNo='" + companyNo + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", operation_time=" + operation_time +
                    ", order_time='" + order_time + '\'' +
                    ", foreman_name='" + foreman_name + '\'' +
                    ", foreman_img_url='" + foreman_img_url + '\'' +
                    ", foreman_score=" + foreman_score +
                    ", stage_id=" + stage_id +
                    ", largestage=" + largestage +
                    '}';
        }
    }
}
