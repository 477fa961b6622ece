/*
 * Models a result that pairs a numeric code and a message with a list of order details, and each
 * detail carries its own list of process steps. Data goes top-down: the outer object holds
 * order_details, each OrderDetailsBean holds the order, customer, house, money and foreman fields
 * plus process_list, and each ProcessListBean holds one step. All three classes are plain mutable
 * holders with no validation. Primitive fields start at 0, 0.0 or false and object fields at null
 * until a setter runs. Only the outer class implements Serializable and carries the Jackson
 * annotation.
 */
package controller.newmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Jackson skips JSON keys that have no matching property on this class instead of failing. The
 * setting covers this class only, so keys inside order_details entries are bound under the
 * mapper's own settings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PForemanOlderDetail implements Serializable {
    /**
     * This is a status value paired with msg. Left unset it reads 0, the same as a received 0, so
     * a missing key cannot be told apart from an explicit zero.
     */
    private int code;
    private String msg;
    /**
     * This is null when the key is absent or null, so check for null before iterating. An empty
     * JSON array gives an empty list.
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

    public List<OrderDetailsBean> getOrder_details() {
        return order_details;
    }

    public void setOrder_details(List<OrderDetailsBean> order_details) {
        this.order_details = order_details;
    }

    /**
     * One order: customer, house, executor and foreman details, the money amounts, and its process
     * steps in process_list, kept in the order the list was given.
     */
    public static class OrderDetailsBean {
        private String order_no;
        private String user_id;
        private String user_name;
        private String user_phone;
        private String house_name;
        /**
         * A decimal area that reads 0.0 when the key is absent.
         */
        private double house_area;
        private String executor_id;
        /**
         * A numeric code with no mapping defined in this class. An absent value reads 0.
         */
        private int executor_type;
        /**
         * The three amounts are doubles, so decimal values such as 0.1 are stored as the nearest
         * binary value. Sums of them can differ from exact decimal sums in the last digits.
         */
        private double market_amount;
        private double estimate_amount;
        private double total_amount;
        /**
         * A numeric state code whose meanings are not defined here. 0 is also the unset value.
         */
        private int state_type;
        /**
         * This is the one camelCase name among snake_case fields. Its accessors
         * getCompanyNo/setCompanyNo make the bean property companyNo.
         */
        private String companyNo;
        /**
         * All times here are kept as raw strings. No format is parsed or checked, so comparing or
         * sorting them needs parsing first.
         */
        private String create_time;
        private String operation_time;
        private String order_time;
        private String foreman_name;
        private String foreman_img_url;
        private double foreman_score;
        /**
         * This is held as a String, unlike favorable_price beside it, so it must be parsed before
         * any arithmetic with the other amounts.
         */
        private String package_price;
        private double favorable_price;
        private String measure_time;
        private int build_number;
        /**
         * This is null when absent. Each entry is one ProcessListBean.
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

        public String getMeasure_time() {
            return measure_time;
        }

        public void setMeasure_time(String measure_time) {
            this.measure_time = measure_time;
        }

        public List<ProcessListBean> getProcess_list() {
            return process_list;
        }

        public void setProcess_list(List<ProcessListBean> process_list) {
            this.process_list = process_list;
        }

        /**
         * One process step of an order, with its display fields, two flags, remarks and times.
         */
        public static class ProcessListBean {
            private int id;
            /**
             * This is a single int, whereas ProgessListDetailModel.ProgessListBean uses the same
             * name for a list.
             */
            private int stage_list;
            private String icon;
            private String name;
            private String wait_operation;
            /**
             * Both flags default to false, so an absent key reads the same as an explicit false.
             */
            private boolean allow_cancel;
            private boolean need_check;
            private String creator;
            private String create_time;
            private String stage_time;
            private String user_remark;
            private String work_remark;
            /**
             * The step's progress id, kept as text, while id above is an int.
             */
            private String progess_id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStage_list() {
                return stage_list;
            }

            public void setStage_list(int stage_list) {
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
             * This getter uses the get prefix on a boolean, which bean tools accept, and the
             * property is named allow_cancel.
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
        }
    }
}
