/*
 * Holds a supervision-order result as plain mutable objects: a status code and message at the top,
 * a list of OrderDetailsBean entries, and inside each entry a list of ProcessListBean steps.
 * Nothing here fetches, checks or computes anything. Setters store exactly what they are given,
 * and getters hand back the same stored values, including the same list objects. Each of the three
 * classes builds its own toString, and the lists inside render through each element's toString, so
 * printing the outer model prints the whole tree. No constructors are declared, so each class has
 * only the implicit no-argument one, and fields keep Java defaults until set.
 */
package controller.newmodel;

import java.util.List;

/**
 * Top-level holder that ties a result code and message to the list of order entries. It does not
 * override equals or hashCode, so two models with the same content compare as different objects.
 */
public class SupervisionOrderDetailModel {

    /**
     * Primitive int, so an instance that was never filled reads 0 here rather than null. Code that
     * reads 0 cannot tell "unset" apart from a real 0.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setOrder_details is called. Callers that loop over getOrder_details() need
     * a null check first.
     */
    private List<OrderDetailsBean> order_details;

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
     * Returns the stored list itself, not a copy. Adding to or removing from the result changes
     * this model's contents.
     */
    public List<OrderDetailsBean> getOrder_details() {
        return order_details;
    }

    public void setOrder_details(List<OrderDetailsBean> order_details) {
        this.order_details = order_details;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so a null msg prints as msg='null', which looks
        // the same as the text "null". The list is appended through List.toString: null prints
        // null, an empty list prints [], and otherwise each OrderDetailsBean's toString appears
        // between brackets.
        return "SupervisionOrderDetailModel{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", order_details=" + order_details +
                '}';
    }

    /**
     * A static nested class, so it can be created as new
     * SupervisionOrderDetailModel.OrderDetailsBean() without an outer model. Its process_list
     * holds the per-step records defined further down.
     */
    public static class OrderDetailsBean {

        private String order_no;
        private String user_id;
        private String user_name;
        private String user_phone;
        private String house_name;
        /**
         * A double, so toString shows a whole value with a trailing .0. For example, 120 appears
         * as house_area=120.0.
         */
        private double house_area;
        private String executor_id;
        private int executor_type;
        private int build_number;
        /**
         * market_amount, estimate_amount and total_amount are binary doubles, so sums can pick up
         * rounding noise. For example, 0.1 + 0.2 gives 0.30000000000000004. Nothing here links
         * total_amount to the other two; each holds whatever was set.
         */
        private double market_amount;
        private double estimate_amount;
        private double total_amount;
        /**
         * An unchecked int. Any value, including 0 before it is set, is stored and returned as is.
         */
        private int state_type;
        private String companyNo;
        private String create_time;
        private String operation_time;
        /**
         * Held as a String, not a boolean, so callers compare text rather than test a flag. It is
         * null until set.
         */
        private String is_payment;
        private String order_time;
        private String overseer_name;
        private String overseer_img_url;
        private double overseer_score;
        /**
         * package_price is a String while favorable_price below is a double. Arithmetic across the
         * two needs package_price parsed first, and that parse fails on null or non-numeric text.
         */
        private String package_price;
        private double favorable_price;
        /**
         * A boxed Boolean, unlike the primitive flags in ProcessListBean. It can therefore be
         * null, and unboxing it directly, for example in if (bean.getIs_end()), throws
         * NullPointerException when it was never set.
         */
        private Boolean is_end;

        public Boolean getIs_end() {
            return is_end;
        }

        public void setIs_end(Boolean is_end) {
            this.is_end = is_end;
        }

        /**
         * Declared after the is_end accessors but used like any other field. It is null until set,
         * and getProcess_list returns the same list reference, not a copy.
         */
        private List<ProcessListBean> process_list;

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

        public int getBuild_number() {
            return build_number;
        }

        public void setBuild_number(int build_number) {
            this.build_number = build_number;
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

        public String getOperation_time() {
            return operation_time;
        }

        public void setOperation_time(String operation_time) {
            this.operation_time = operation_time;
        }

        public String getIs_payment() {
            return is_payment;
        }

        public void setIs_payment(String is_payment) {
            this.is_payment = is_payment;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getOverseer_name() {
            return overseer_name;
        }

        public void setOverseer_name(String overseer_name) {
            this.overseer_name = overseer_name;
        }

        public String getOverseer_img_url() {
            return overseer_img_url;
        }

        public void setOverseer_img_url(String overseer_img_url) {
            this.overseer_img_url = overseer_img_url;
        }

        public double getOverseer_score() {
            return overseer_score;
        }

        public void setOverseer_score(double overseer_score) {
            this.overseer_score = overseer_score;
        }

        public String getPackage_price() {
            return package_price;
        }

        public void setPackage_price(String package_price) {
            this.package_price = package_price;
        }

        public double getFavorable_price() {
            return favorable_price;
        }

        public void setFavorable_price(double favorable_price) {
            this.favorable_price = favorable_price;
        }

        public List<ProcessListBean> getProcess_list() {
            return process_list;
        }

        public void setProcess_list(List<ProcessListBean> process_list) {
            this.process_list = process_list;
        }

        @Override
        public String toString() {
            // Renders every field in declaration order, except that is_end and process_list come
            // last. Numbers and the Boolean are printed bare, and Strings in single quotes. For
            // example, with only order_no "A1" and house_area 90 set, the output begins
            // OrderDetailsBean{order_no='A1', user_id='null', ... house_area=90.0.
            return "OrderDetailsBean{" +
                    "order_no='" + order_no + '\'' +
                    ", user_id='" + user_id + '\'' +
                    ", user_name='" + user_name + '\'' +
                    ", user_phone='" + user_phone + '\'' +
                    ", house_name='" + house_name + '\'' +
                    ", house_area=" + house_area +
                    ", executor_id='" + executor_id + '\'' +
                    ", executor_type=" + executor_type +
                    ", build_number=" + build_number +
                    ", market_amount=" + market_amount +
                    ", estimate_amount=" + estimate_amount +
                    ", total_amount=" + total_amount +
                    ", state_type=" + state_type +
                    ", companyNo='" + companyNo + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", operation_time='" + operation_time + '\'' +
                    ", is_payment='" + is_payment + '\'' +
                    ", order_time='" + order_time + '\'' +
                    ", overseer_name='" + overseer_name + '\'' +
                    ", overseer_img_url='" + overseer_img_url + '\'' +
                    ", overseer_score=" + overseer_score +
                    ", package_price='" + package_price + '\'' +
                    ", favorable_price=" + favorable_price +
                    ", is_end=" + is_end +
                    ", process_list=" + process_list +
                    '}';
        }

        /**
         * Nested one level deeper, inside OrderDetailsBean, so its full name is
         * SupervisionOrderDetailModel.OrderDetailsBean.ProcessListBean. It is also static, so it
         * needs no enclosing instance.
         */
        public static class ProcessListBean {

            private int id;
            /**
             * Typed as Object, so it can hold any value. Callers must check its runtime type
             * before casting, and toString shows whatever that value's own toString returns.
             */
            private Object stage_list;
            private String icon;
            private String name;
            private String wait_operation;
            /**
             * allow_cancel and need_check are primitive booleans that read false until set. Unlike
             * is_end above, they can never be null.
             */
            private boolean allow_cancel;
            private boolean need_check;
            private String creator;
            private String create_time;
            private String stage_time;
            private String user_remark;
            private String work_remark;
            private String progess_id;
            private String progess_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getStage_list() {
                return stage_list;
            }

            public void setStage_list(Object stage_list) {
                this.stage_list = stage_list;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getWait_operation() {
                return wait_operation;
            }

            public void setWait_operation(String wait_operation) {
                this.wait_operation = wait_operation;
            }

            /**
             * A primitive boolean exposed with a get prefix instead of is. The JavaBeans
             * introspector accepts either prefix for a primitive boolean, so it still reads as
             * property allow_cancel.
             */
            public boolean getAllow_cancel() {
                return allow_cancel;
            }

            public void setAllow_cancel(boolean allow_cancel) {
                this.allow_cancel = allow_cancel;
            }

            public boolean getNeed_check() {
                return need_check;
            }

            public void setNeed_check(boolean need_check) {
                this.need_check = need_check;
            }

            public String getCreator() {
                return creator;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getStage_time() {
                return stage_time;
            }

            public void setStage_time(String stage_time) {
                this.stage_time = stage_time;
            }

            public String getUser_remark() {
                return user_remark;
            }

            public void setUser_remark(String user_remark) {
                this.user_remark = user_remark;
            }

            public String getWork_remark() {
                return work_remark;
            }

            public void setWork_remark(String work_remark) {
                this.work_remark = work_remark;
            }

            public String getProgess_id() {
                return progess_id;
            }

            public void setProgess_id(String progess_id) {
                this.progess_id = progess_id;
            }

            public String getProgess_name() {
                return progess_name;
            }

            public void setProgess_name(String progess_name) {
                this.progess_name = progess_name;
            }

            @Override
            public String toString() {
                // Field order follows the declarations. stage_list goes through its own toString
                // because it is an Object, and progess_name is printed without the quotes the
                // other String fields get.
                return "ProcessListBean{" +
                        "id=" + id +
                        ", stage_list=" + stage_list +
                        ", icon='" + icon + '\'' +
                        ", name='" + name + '\'' +
                        ", wait_operation='" + wait_operation + '\'' +
                        ", allow_cancel=" + allow_cancel +
                        ", need_check=" + need_check +
                        ", creator='" + creator + '\'' +
                        ", create_time='" + create_time + '\'' +
                        ", stage_time='" + stage_time + '\'' +
                        ", user_remark='" + user_remark + '\'' +
                        ", work_remark='" + work_remark + '\'' +
                        ", progess_id='" + progess_id + '\'' +
                        ", progess_name=" + progess_name +
                        '}';
            }
        }
    }
}
