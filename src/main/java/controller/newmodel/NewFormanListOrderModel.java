/*
 * Holds a code, a message, a page count and a list of OrderListBean rows. Each OrderListBean is a
 * flat mutable record of one order. It holds id and contact strings, house details, several int
 * amounts, stage and state numbers, and name and image fields for the people on the order, most of
 * them typed Object. Setters store values as given, getters return them unchanged, and toString
 * prints every field on one line.
 */
package controller.newmodel;

import java.util.List;

public class NewFormanListOrderModel {

    private int code;
    /**
     * Int that defaults to 0; it is independent of how many rows order_list holds.
     */
    private int pageCount;
    private String msg;
    /**
     * Null until setOrder_list is called. The reference passed in is the one returned by
     * getOrder_list, not a copy.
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

    @Override
    public String toString() {
        return "NewFormanListOrderModel{" +
                "code=" + code +
                ", pageCount=" + pageCount +
                ", msg='" + msg + '\'' +
                ", order_list=" + order_list +
                '}';
    }

    /**
     * All 32 fields are independent and none is derived from another here. For example,
     * total_amount is not computed from market_amount or estimate_amount.
     */
    public static class OrderListBean {

        private String order_no;
        private String user_id;
        private String user_name;
        private String user_phone;
        private String house_name;
        /**
         * house_city and house_type are typed Object, so any value fits. Both default to null, and
         * callers must cast them before use.
         */
        private Object house_city;
        private Object house_type;
        /**
         * package_amount is typed Object while market_amount, estimate_amount and total_amount are
         * int, so it must be cast or parsed before any arithmetic.
         */
        private Object package_amount;
        /**
         * An int, so fractional areas cannot be held; MyUserDiaryModel keeps house_area as a
         * double.
         */
        private int house_area;
        private String executor_id;
        /**
         * Numeric here, whereas ModifyStageModel carries executorType as a String, so comparing
         * the two needs a conversion.
         */
        private int executor_type;
        /**
         * The amounts are ints that default to 0. Adding them in int arithmetic wraps silently
         * past 2147483647 instead of raising an error.
         */
        private int market_amount;
        private int estimate_amount;
        private int total_amount;
        /**
         * Defaults to 0, so an unset state cannot be told apart from one explicitly set to 0.
         */
        private int state_type;
        private Object companyNo;
        private Object create_time;
        /**
         * Typed Object rather than boolean. What it holds depends on the runtime value stored, and
         * it is null until set.
         */
        private Object is_payment;
        private Object executor_Name;
        private Object executor_img_url;
        /**
         * An int here, while ModifyStageModel's stageID is a String. Converting needs
         * Integer.parseInt or String.valueOf, and parseInt throws NumberFormatException on
         * non-numeric text.
         */
        private int stage_id;
        private Object stage_name;
        /**
         * Int counter that defaults to 0; the setter applies no bounds.
         */
        private int total_Number;
        private Object type_Picture;
        /**
         * Typed Object like the other name fields in this class; it is null until set and must be
         * cast before string use.
         */
        private Object progess_name;
        private Object overseer_Name;
        private Object overseer_img_url;
        private Object designer_Name;
        private Object designer_img_url;
        /**
         * A Boolean wrapper, not a primitive, so it starts as null. Unboxing it, as in if
         * (getIs_end()), throws NullPointerException while it is unset.
         */
        private Boolean is_end;
        private Object foreman_Name;
        private Object foreman_img_url;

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

        public Object getHouse_city() {
            return house_city;
        }

        public void setHouse_city(Object house_city) {
            this.house_city = house_city;
        }

        public Object getHouse_type() {
            return house_type;
        }

        public void setHouse_type(Object house_type) {
            this.house_type = house_type;
        }

        public Object getPackage_amount() {
            return package_amount;
        }

        public void setPackage_amount(Object package_amount) {
            this.package_amount = package_amount;
        }

        public int getHouse_area() {
            return house_area;
        }

        public void setHouse_area(int house_area) {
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

        public int getMarket_amount() {
            return market_amount;
        }

        public void setMarket_amount(int market_amount) {
            this.market_amount = market_amount;
        }

        public int getEstimate_amount() {
            return estimate_amount;
        }

        public void setEstimate_amount(int estimate_amount) {
            this.estimate_amount = estimate_amount;
        }

        public int getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(int total_amount) {
            this.total_amount = total_amount;
        }

        public int getState_type() {
            return state_type;
        }

        public void setState_type(int state_type) {
            this.state_type = state_type;
        }

        public Object getCompanyNo() {
            return companyNo;
        }

        public void setCompanyNo(Object companyNo) {
            this.companyNo = companyNo;
        }

        public Object getCreate_time() {
            return create_time;
        }

        public void setCreate_time(Object create_time) {
            this.create_time = create_time;
        }

        public Object getIs_payment() {
            return is_payment;
        }

        public void setIs_payment(Object is_payment) {
            this.is_payment = is_payment;
        }

        public Object getExecutor_Name() {
            return executor_Name;
        }

        public void setExecutor_Name(Object executor_Name) {
            this.executor_Name = executor_Name;
        }

        public Object getExecutor_img_url() {
            return executor_img_url;
        }

        public void setExecutor_img_url(Object executor_img_url) {
            this.executor_img_url = executor_img_url;
        }

        public int getStage_id() {
            return stage_id;
        }

        public void setStage_id(int stage_id) {
            this.stage_id = stage_id;
        }

        public Object getStage_name() {
            return stage_name;
        }

        public void setStage_name(Object stage_name) {
            this.stage_name = stage_name;
        }

        public int getTotal_Number() {
            return total_Number;
        }

        public void setTotal_Number(int total_Number) {
            this.total_Number = total_Number;
        }

        public Object getType_Picture() {
            return type_Picture;
        }

        public void setType_Picture(Object type_Picture) {
            this.type_Picture = type_Picture;
        }

        public Object getProgess_name() {
            return progess_name;
        }

        public void setProgess_name(Object progess_name) {
            this.progess_name = progess_name;
        }

        public Object getOverseer_Name() {
            return overseer_Name;
        }

        public void setOverseer_Name(Object overseer_Name) {
            this.overseer_Name = overseer_Name;
        }

        public Object getOverseer_img_url() {
            return overseer_img_url;
        }

        public void setOverseer_img_url(Object overseer_img_url) {
            this.overseer_img_url = overseer_img_url;
        }

        public Object getDesigner_Name() {
            return designer_Name;
        }

        public void setDesigner_Name(Object designer_Name) {
            this.designer_Name = designer_Name;
        }

        public Object getDesigner_img_url() {
            return designer_img_url;
        }

        public void setDesigner_img_url(Object designer_img_url) {
            this.designer_img_url = designer_img_url;
        }

        public Boolean getIs_end() {
            return is_end;
        }

        public void setIs_end(Boolean is_end) {
            this.is_end = is_end;
        }

        public Object getForeman_Name() {
            return foreman_Name;
        }

        public void setForeman_Name(Object foreman_Name) {
            this.foreman_Name = foreman_Name;
        }

        public Object getForeman_img_url() {
            return foreman_img_url;
        }

        public void setForeman_img_url(Object foreman_img_url) {
            this.foreman_img_url = foreman_img_url;
        }

        @Override
        public String toString() {
            // Strings are single-quoted, while ints, Object fields and is_end print bare. An unset
            // is_end appears as "is_end=null", while an unset stage_id appears as "stage_id=0".
            return "OrderListBean{" +
                    "order_no='" + order_no + '\'' +
                    ", user_id='" + user_id + '\'' +
                    ", user_name='" + user_name + '\'' +
                    ", user_phone='" + user_phone + '\'' +
                    ", house_name='" + house_name + '\'' +
                    ", house_city=" + house_city +
                    ", house_type=" + house_type +
                    ", package_amount=" + package_amount +
                    ", house_area=" + house_area +
                    ", executor_id='" + executor_id + '\'' +
                    ", executor_type=" + executor_type +
                    ", market_amount=" + market_amount +
                    ", estimate_amount=" + estimate_amount +
                    ", total_amount=" + total_amount +
                    ", state_type=" + state_type +
                    ", companyNo=" + companyNo +
                    ", create_time=" + create_time +
                    ", is_payment=" + is_payment +
                    ", executor_Name=" + executor_Name +
                    ", executor_img_url=" + executor_img_url +
                    ", stage_id=" + stage_id +
                    ", stage_name=" + stage_name +
                    ", total_Number=" + total_Number +
                    ", type_Picture=" + type_Picture +
                    ", progess_name=" + progess_name +
                    ", overseer_Name=" + overseer_Name +
                    ", overseer_img_url=" + overseer_img_url +
                    ", designer_Name=" + designer_Name +
                    ", designer_img_url=" + designer_img_url +
                    ", is_end=" + is_end +
                    ", foreman_Name=" + foreman_Name +
                    ", foreman_img_url=" + foreman_img_url +
                    '}';
        }
    }
}
