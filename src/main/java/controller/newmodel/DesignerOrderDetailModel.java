/*
 * Holds one record of designer order details as mutable state: a top-level code and msg, two
 * contract strings with paired counts, a contract time, and a list of OrderDetailsBean entries,
 * each carrying its own list of ProcessListBean steps. Data flows in through setters and out
 * through getters with no checks or computation. The only logic is toString, which walks the tree
 * by letting each list call its elements' toString. Several fields are typed Object, so they
 * accept any value, from null to a number or a nested structure, and callers must inspect them
 * before use.
 */
package controller.newmodel;

import java.util.List;

/**
 * The accessors are ordered differently from the field declarations (contract_time comes first),
 * but each get/set pair still maps to exactly one field.
 */
public class DesignerOrderDetailModel {

    private int code;
    /**
     * nail_contract and b_contract are independent Strings, as are nail_number and b_number;
     * nothing here keeps a count in step with its contract string.
     */
    private String nail_contract;
    private String b_contract;
    private int nail_number;
    private int b_number;
    private String msg;
    /**
     * toString appends this last, even though its accessors come first in the class.
     */
    private String contract_time;
    /**
     * Null until set; setOrder_details keeps the caller's list reference, so the caller and this
     * object see the same list.
     */
    private List<OrderDetailsBean> order_details;

    public String getContract_time() {
        return contract_time;
    }

    public void setContract_time(String contract_time) {
        this.contract_time = contract_time;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getNail_contract() {
        return nail_contract;
    }

    public void setNail_contract(String nail_contract) {
        this.nail_contract = nail_contract;
    }

    public String getB_contract() {
        return b_contract;
    }

    public void setB_contract(String b_contract) {
        this.b_contract = b_contract;
    }

    public int getNail_number() {
        return nail_number;
    }

    public void setNail_number(int nail_number) {
        this.nail_number = nail_number;
    }

    public int getB_number() {
        return b_number;
    }

    public void setB_number(int b_number) {
        this.b_number = b_number;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<OrderDetailsBean> getOrder_details() {
        return order_details;
    }

    public void setOrder_details(List<OrderDetailsBean> order_details) {
        this.order_details = order_details;
    }

    @Override
    public String toString() {
        // A fresh instance prints DesignerOrderDetailModel{code=0, nail_contract='null',
        // b_contract='null', nail_number=0, b_number=0, msg='null', contract_time='null',
        // order_details=null}.
        return "DesignerOrderDetailModel{" +
                "code=" + code +
                ", nail_contract='" + nail_contract + '\'' +
                ", b_contract='" + b_contract + '\'' +
                ", nail_number=" + nail_number +
                ", b_number=" + b_number +
                ", msg='" + msg + '\'' +
                ", contract_time='" + contract_time + '\'' +
                ", order_details=" + order_details +
                '}';
    }

    /**
     * Static nested type, so it is built without an outer instance as new
     * DesignerOrderDetailModel.OrderDetailsBean().
     */
    public static class OrderDetailsBean {

        private String order_no;
        private String user_id;
        private String user_name;
        private String user_phone;
        private String house_name;
        private String house_city;
        /**
         * house_area and the money fields below are doubles, so they hold fractional amounts and
         * print with a decimal point; for example, 89 prints as 89.0.
         */
        private double house_area;
        private String executor_id;
        private int executor_type;
        private int build_number;
        private String package_id;
        /**
         * Typed Object, unlike the double amounts around it, so it may hold null, a boxed number,
         * a String or anything else assigned. getPackage_amount hands back that same object, and
         * callers must check its runtime type before treating it as a number.
         */
        private Object package_amount;
        private double market_amount;
        private double estimate_amount;
        /**
         * Not computed from market_amount, estimate_amount, deposit, package_price or
         * favorable_price; each is set on its own, so no sum or difference among them holds unless
         * the caller makes it hold.
         */
        private double total_amount;
        private double deposit;
        /**
         * An int whose values are given no meaning here; it starts at 0.
         */
        private int state_type;
        /**
         * is_end, operation_time and is_payment are all Object, so toString prints them unquoted
         * by string conversion: null for unset values and the object's own toString otherwise.
         */
        private Object is_end;
        private String companyNo;
        private String create_time;
        private Object operation_time;
        private Object is_payment;
        private String order_time;
        private String designer_name;
        private String designer_img_url;
        private double designer_score;
        private double package_price;
        private double favorable_price;
        /**
         * A String rather than a boolean or an int, so any test on it is a text comparison.
         */
        private String is_evaluate;
        /**
         * The list of per-step records, kept by reference just like order_details.
         */
        private List<ProcessListBean> process_list;

        public String getIs_evaluate() {
            return is_evaluate;
        }

        public void setIs_evaluate(String is_evaluate) {
            this.is_evaluate = is_evaluate;
        }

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

        public Object getIs_payment() {
            return is_payment;
        }

        public void setIs_payment(Object is_payment) {
            this.is_payment = is_payment;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getDesigner_name() {
            return designer_name;
        }

        public void setDesigner_name(String designer_name) {
            this.designer_name = designer_name;
        }

        public String getDesigner_img_url() {
            return designer_img_url;
        }

        public void setDesigner_img_url(String designer_img_url) {
            this.designer_img_url = designer_img_url;
        }

        public double getDesigner_score() {
            return designer_score;
        }

        public void setDesigner_score(double designer_score) {
            this.designer_score = designer_score;
        }

        public double getPackage_price() {
            return package_price;
        }

        public void setPackage_price(double package_price) {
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
            // Lists fields in declaration order, with is_evaluate near the end even though its
            // accessors come first. Object fields and numbers print unquoted and Strings print
            // quoted, while process_list delegates to each ProcessListBean.toString.
            return "OrderDetailsBean{" +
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
                    ", companyNo='" + companyNo + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", operation_time=" + operation_time +
                    ", is_payment=" + is_payment +
                    ", order_time='" + order_time + '\'' +
                    ", designer_name='" + designer_name + '\'' +
                    ", designer_img_url='" + designer_img_url + '\'' +
                    ", designer_score=" + designer_score +
                    ", package_price=" + package_price +
                    ", favorable_price=" + favorable_price +
                    ", is_evaluate='" + is_evaluate + '\'' +
                    ", process_list=" + process_list +
                    '}';
        }

        /**
         * Static and nested two levels deep, so it is built as new
         * DesignerOrderDetailModel.OrderDetailsBean.ProcessListBean().
         */
        public static class ProcessListBean {

            /**
             * progess_id and progess_name are Strings that sit beside the int id and the String
             * name; the class links none of them to each other.
             */
            private String progess_id;
            private String progess_name;
            private String effect_img;
            /**
             * A primitive int, so an unset id reads 0 and can never be null, unlike the String
             * fields.
             */
            private int id;
            /**
             * stage_list, wait_operation, allow_cancel and need_check are typed Object and accept
             * any value; stage_list is not typed as a List, so a caller must check what it
             * actually holds before iterating it.
             */
            private Object stage_list;
            private String icon;
            private String name;
            private Object wait_operation;
            private Object allow_cancel;
            private Object need_check;
            private String creator;
            private String create_time;
            /**
             * Times and remarks are plain Strings, with no format enforced.
             */
            private String stage_time;
            private String user_remark;
            private String work_remark;

            public String getEffect_img() {
                return effect_img;
            }

            public void setEffect_img(String effect_img) {
                this.effect_img = effect_img;
            }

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

            public Object getWait_operation() {
                return wait_operation;
            }

            public void setWait_operation(Object wait_operation) {
                this.wait_operation = wait_operation;
            }

            public Object getAllow_cancel() {
                return allow_cancel;
            }

            public void setAllow_cancel(Object allow_cancel) {
                this.allow_cancel = allow_cancel;
            }

            public Object getNeed_check() {
                return need_check;
            }

            public void setNeed_check(Object need_check) {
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
                // Starts with id and ends with progess_id, progess_name and effect_img, an order
                // that differs from the field declarations; a fresh instance prints id=0 first and
                // 'null' for every String field.
                return "ProcessListBean{" +
                        "id=" + id +
                        ", stage_list=" + stage_list +
                        ", icon='" + icon + '\'' +
                        ", name='" + name + '\'' +
                        ", wait_operation=" + wait_operation +
                        ", allow_cancel=" + allow_cancel +
                        ", need_check=" + need_check +
                        ", creator='" + creator + '\'' +
                        ", create_time='" + create_time + '\'' +
                        ", stage_time='" + stage_time + '\'' +
                        ", user_remark='" + user_remark + '\'' +
                        ", work_remark='" + work_remark + '\'' +
                        ", progess_id='" + progess_id + '\'' +
                        ", progess_name='" + progess_name + '\'' +
                        ", effect_img='" + effect_img + '\'' +
                        '}';
            }
        }
    }
}
