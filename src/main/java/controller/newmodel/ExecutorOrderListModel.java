/*
 * Wraps a page of order records with an int code, an int page count and a text message. The nested
 * OrderListBean holds one record's order, user, house, executor, amount, state and time values
 * plus an int count and a stage text. Every method is a plain accessor or toString: setters store
 * without checks, getters return the stored value or reference, and the outer toString prints the
 * list through each element's toString. The wrapper matches ExecutorCaseDetailModel apart from the
 * added page count, but its OrderListBean is a separate type with different fields and types.
 */
package controller.newmodel;

import java.util.List;

public class ExecutorOrderListModel {

    private int code;
    /**
     * Nothing enforces a relation to the size of order_list; the two are set independently and
     * pageCount is 0 until set.
     */
    private int pageCount;
    private String msg;
    /**
     * The same list reference goes in and out: the setter keeps the caller's list and the getter
     * returns it, so later edits to that list show up here.
     */
    private List<OrderListBean> order_list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    /**
     * An unset model prints ExecutorOrderListModel{code=0, pageCount=0, msg='null',
     * order_list=null}.
     */
    @Override
    public String toString() {
        return "ExecutorOrderListModel{" +
                "code=" + code +
                ", pageCount=" + pageCount +
                ", msg='" + msg + '\'' +
                ", order_list=" + order_list +
                '}';
    }

    /**
     * Distinct from ExecutorCaseDetailModel.OrderListBean: it adds total_Number and newest_Stage,
     * lacks the order time, foreman and stage fields, and types build_number as int and
     * total_amount as Object.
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
         * A double, so a value such as 120.5 is kept whole and prints as house_area=120.5; unset,
         * it prints 0.0.
         */
        private double house_area;
        private String executor_id;
        private int executor_type;
        /**
         * An int here, so an absent value reads as 0 rather than null, and the getter returns a
         * primitive that needs no null check.
         */
        private int build_number;
        private String package_id;
        private Object package_amount;
        private double market_amount;
        private double estimate_amount;
        /**
         * Object, unlike the double market_amount and estimate_amount beside it, so it may hold
         * null or any numeric or text type and must be checked before use in arithmetic.
         */
        private Object total_amount;
        private Object deposit;
        private int state_type;
        /**
         * is_end and is_evaluate are Object rather than boolean, so null and non-boolean values
         * are stored as given and printed through their own toString.
         */
        private Object is_end;
        private Object is_evaluate;
        private String companyNo;
        /**
         * create_time is a String kept as given while operation_time is Object; neither is parsed
         * or compared here.
         */
        private String create_time;
        private Object operation_time;
        /**
         * An int counter defaulting to 0; nothing here computes it from other fields or from the
         * list length.
         */
        private int total_Number;
        /**
         * Text rather than a number, unlike the int stage_id in
         * ExecutorCaseDetailModel.OrderListBean, so it is neither parsed nor range-checked and is
         * null until set.
         */
        private String newest_Stage;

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

        public int getBuild_number() {
            return build_number;
        }

        public void setBuild_number(int build_number) {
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

        public Object getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(Object total_amount) {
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

        public int getTotal_Number() {
            return total_Number;
        }

        public void setTotal_Number(int total_Number) {
            this.total_Number = total_Number;
        }

        public String getNewest_Stage() {
            return newest_Stage;
        }

        public void setNewest_Stage(String newest_Stage) {
            this.newest_Stage = newest_Stage;
        }

        /**
         * Prints all 25 fields in declaration order, quoting only String fields; with nothing set
         * it shows build_number=0, total_amount=null and newest_Stage='null'.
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
                    ", total_Number=" + total_Number +
                    ", newest_Stage='" + newest_Stage + '\'' +
                    '}';
        }
    }
}
