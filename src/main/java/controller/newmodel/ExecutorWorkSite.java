/*
 * Mutable holder for a result made of an integer code, a message and a list of WorksiteListBean
 * records. Each record carries one order's customer, house, executor, amount and state fields.
 * Values enter only through the setters and leave through the getters or toString. No method
 * derives or checks anything, so every field keeps its Java default (0, 0.0 or null) until it is
 * set. The outer toString prints each record through the list's own toString.
 */
package controller.newmodel;

import java.util.List;

public class ExecutorWorkSite {

    /**
     * Stays 0 if never set, so an unset code cannot be told apart from one explicitly set to 0.
     */
    private int code;
    private String msg;
    /**
     * Holds the exact list reference passed to the setter, and the getter returns that same
     * reference, so a caller who adds or removes entries changes what this object holds.
     */
    private List<WorksiteListBean> worksite_list;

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

    public List<WorksiteListBean> getWorksite_list() {
        return worksite_list;
    }

    public void setWorksite_list(List<WorksiteListBean> worksite_list) {
        this.worksite_list = worksite_list;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, but a null msg still prints as 'null', which
        // looks the same as the text "null". For example, code 0, msg unset and an empty ArrayList
        // give ExecutorWorkSite{code=0, msg='null', worksite_list=[]}.
        return "ExecutorWorkSite{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", worksite_list=" + worksite_list +
                '}';
    }

    /**
     * Static nested class, so instances are created without any enclosing ExecutorWorkSite; each
     * one is meant to be one entry of worksite_list.
     */
    public static class WorksiteListBean {

        private String order_no;
        private String user_id;
        private String user_name;
        private String user_phone;
        private String house_name;
        private String house_city;
        /**
         * Stored as a double, while order and user identifiers in this record stay as Strings.
         */
        private double house_area;
        private String executor_id;
        private int executor_type;
        private int build_number;
        private String package_id;
        /**
         * These five amount fields are binary floating point, so any arithmetic a caller does on
         * them can drift; for example, 0.1 + 0.2 gives 0.30000000000000004, not 0.3.
         */
        private double package_amount;
        private double market_amount;
        private double estimate_amount;
        private double total_amount;
        private double deposit;
        /**
         * Any int is accepted, because the setter assigns the value without a range check.
         */
        private int state_type;
        /**
         * This field, is_evaluate and operation_time are typed Object. They accept a value of any
         * type, must be cast before typed use, and are printed by toString through String.valueOf
         * without quotes.
         */
        private Object is_end;
        private Object is_evaluate;
        private String companyNo;
        /**
         * Kept as raw text; nothing here parses or validates it as a time.
         */
        private String create_time;
        private Object operation_time;
        /**
         * Property names taken from the accessors keep the underscore and the capital letter; for
         * example, getTotal_Number and setTotal_Number give the property total_Number.
         */
        private int total_Number;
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

        public double getPackage_amount() {
            return package_amount;
        }

        public void setPackage_amount(double package_amount) {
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

        public double getDeposit() {
            return deposit;
        }

        public void setDeposit(double deposit) {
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

        @Override
        public String toString() {
            // Fields are printed in declaration order. Only String-typed fields get quotes, so a
            // String "5" prints as '5', while an int 5, or a String held in one of the Object
            // fields, prints bare as 5.
            return "WorksiteListBean{" +
                    "order_no='" + order_no + '\'' +
                    ", user_id='" + user_id + '\'' +
                    ", user_name='" + user_name + '\'' +
                    ", user_phone='" + user_phone + '\'' +
                    ", house_name='" + house_name + '\'' +
                    ", house_city='" + house_city + '\'' +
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
