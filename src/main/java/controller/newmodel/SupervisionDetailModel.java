/*
 * Models a response carrying an int code, a message and a list of OverseerListBean entries, each
 * describing one executor with identity, score, contact, location, capacity and a set of int
 * counters and int-valued indicators. The outer class just holds the list reference; getters
 * return stored values directly and setters assign without checks. Unset String and Object fields
 * are null, int fields 0, score 0.0 and is_auth false.
 */
package controller.newmodel;

import java.util.List;

public class SupervisionDetailModel {
    private int code;
    private String msg;
    /**
     * Stored by reference as given; the list is never copied, so whoever keeps the original
     * reference shares it with this model.
     */
    private List<OverseerListBean> overseer_list;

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
     * Returns null if setOverseer_list was never called, and the live list otherwise.
     */
    public List<OverseerListBean> getOverseer_list() {
        return overseer_list;
    }

    public void setOverseer_list(List<OverseerListBean> overseer_list) {
        this.overseer_list = overseer_list;
    }

    @Override
    public String toString() {
        return "SupervisionDetailModel{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", overseer_list=" + overseer_list +
                '}';
    }

    /**
     * Shares its simple name with SupervisionListModel.OverseerListBean but is a separate type:
     * here phone is Object, the area is a String area_name, the count is order_number, and
     * build_village, lable and case_num appear, while img_url and total_Number do not.
     */
    public static class OverseerListBean {
        private String id;
        private String login_id;
        private int executor_type;
        private String name;
        /**
         * A double, so fractional values such as 4.5 are kept; it defaults to 0.0.
         */
        private double score;
        /**
         * Typed Object rather than String, so the getter may yield any stored type, and a caller
         * must check it before casting to String.
         */
        private Object phone;
        private String remark;
        private int seniority;
        /**
         * The JavaBean rule for boolean getters gives the accessor the name isIs_auth.
         */
        private boolean is_auth;
        private String area_name;
        private String place;
        private String companyNo;
        /**
         * Held separately from order_number and todayOrder_Number; nothing in this class compares
         * them or caps one by another.
         */
        private int max_order_count;
        private int order_number;
        private String create_time;
        private String build_village;
        /**
         * The name lable is kept as written; its accessors are getLable and setLable.
         */
        private String lable;
        private int comment_Number;
        private int case_num;
        private int workSite_Number;
        /**
         * These three are int rather than boolean, so any int value can be stored; nothing here
         * limits their range.
         */
        private int is_Recommend;
        private int is_Star;
        private int is_Optimum;
        /**
         * Like the other int counters here, it reads 0 when never set, the same as an explicit
         * zero.
         */
        private int todayOrder_Number;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogin_id() {
            return login_id;
        }

        public void setLogin_id(String login_id) {
            this.login_id = login_id;
        }

        public int getExecutor_type() {
            return executor_type;
        }

        public void setExecutor_type(int executor_type) {
            this.executor_type = executor_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        /**
         * Returns the stored Object as is, null when unset.
         */
        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getSeniority() {
            return seniority;
        }

        public void setSeniority(int seniority) {
            this.seniority = seniority;
        }

        /**
         * Returns false until setIs_auth(true) is called, since boolean fields default to false.
         */
        public boolean isIs_auth() {
            return is_auth;
        }

        public void setIs_auth(boolean is_auth) {
            this.is_auth = is_auth;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getCompanyNo() {
            return companyNo;
        }

        public void setCompanyNo(String companyNo) {
            this.companyNo = companyNo;
        }

        public int getMax_order_count() {
            return max_order_count;
        }

        public void setMax_order_count(int max_order_count) {
            this.max_order_count = max_order_count;
        }

        /**
         * Lower-case order_number here, unlike order_Number in the list model's bean, so their
         * bean property names differ.
         */
        public int getOrder_number() {
            return order_number;
        }

        public void setOrder_number(int order_number) {
            this.order_number = order_number;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getBuild_village() {
            return build_village;
        }

        public void setBuild_village(String build_village) {
            this.build_village = build_village;
        }

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }

        public int getComment_Number() {
            return comment_Number;
        }

        public void setComment_Number(int comment_Number) {
            this.comment_Number = comment_Number;
        }

        public int getCase_num() {
            return case_num;
        }

        public void setCase_num(int case_num) {
            this.case_num = case_num;
        }

        public int getWorkSite_Number() {
            return workSite_Number;
        }

        public void setWorkSite_Number(int workSite_Number) {
            this.workSite_Number = workSite_Number;
        }

        public int getIs_Recommend() {
            return is_Recommend;
        }

        public void setIs_Recommend(int is_Recommend) {
            this.is_Recommend = is_Recommend;
        }

        public int getIs_Star() {
            return is_Star;
        }

        public void setIs_Star(int is_Star) {
            this.is_Star = is_Star;
        }

        public int getIs_Optimum() {
            return is_Optimum;
        }

        public void setIs_Optimum(int is_Optimum) {
            this.is_Optimum = is_Optimum;
        }

        public int getTodayOrder_Number() {
            return todayOrder_Number;
        }

        public void setTodayOrder_Number(int todayOrder_Number) {
            this.todayOrder_Number = todayOrder_Number;
        }

        @Override
        public String toString() {
            // String fields print inside single quotes, while numbers, the boolean and the Object
            // phone print bare, so an unset phone shows as null and an unset name as 'null'.
            return "OverseerListBean{" +
                    "id='" + id + '\'' +
                    ", login_id='" + login_id + '\'' +
                    ", executor_type=" + executor_type +
                    ", name='" + name + '\'' +
                    ", score=" + score +
                    ", phone=" + phone +
                    ", remark='" + remark + '\'' +
                    ", seniority=" + seniority +
                    ", is_auth=" + is_auth +
                    ", area_name='" + area_name + '\'' +
                    ", place='" + place + '\'' +
                    ", companyNo='" + companyNo + '\'' +
                    ", max_order_count=" + max_order_count +
                    ", order_number=" + order_number +
                    ", create_time='" + create_time + '\'' +
                    ", build_village='" + build_village + '\'' +
                    ", lable='" + lable + '\'' +
                    ", comment_Number=" + comment_Number +
                    ", case_num=" + case_num +
                    ", workSite_Number=" + workSite_Number +
                    ", is_Recommend=" + is_Recommend +
                    ", is_Star=" + is_Star +
                    ", is_Optimum=" + is_Optimum +
                    ", todayOrder_Number=" + todayOrder_Number +
                    '}';
        }
    }
}
