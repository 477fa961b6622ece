/*
 * Models one page of executor results: an int code, a message, a pageCount and a list of
 * OverseerListBean entries with identity, image, score, contact, area code, capacity, and int
 * counters and indicators. The outer class stores these as given and never derives pageCount from
 * the list or checks the two against each other. Getters return stored values or references
 * directly and setters assign without validation.
 */
package controller.newmodel;

import java.util.List;

public class SupervisionListModel {

    private int code;
    private String msg;
    private List<OverseerListBean> overseer_list;
    /**
     * Defaults to 0 when never set, the same as an explicit 0.
     */
    private int pageCount;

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

    /**
     * Returns the live list reference, or null if never set; changes made through it show up in
     * this model.
     */
    public List<OverseerListBean> getOverseer_list() {
        return overseer_list;
    }

    public void setOverseer_list(List<OverseerListBean> overseer_list) {
        this.overseer_list = overseer_list;
    }

    @Override
    public String toString() {
        // pageCount appears second, before msg, although it is declared after the list.
        return "SupervisionListModel{" +
                "code=" + code +
                ", pageCount=" + pageCount +
                ", msg='" + msg + '\'' +
                ", overseer_list=" + overseer_list +
                '}';
    }

    /**
     * Separate from SupervisionDetailModel.OverseerListBean despite the same simple name: here
     * phone is a String, the area is an int area_code, and img_url and total_Number exist, while
     * build_village, lable and case_num do not; an instance of one cannot be assigned to the
     * other.
     */
    public static class OverseerListBean {
        private String id;
        private String login_id;
        private int executor_type;
        private String name;
        private String img_url;
        /**
         * Double allows fractional scores; an unset score reads 0.0.
         */
        private double score;
        /**
         * A String here, so getPhone needs no cast, unlike the Object phone of the detail model's
         * bean.
         */
        private String phone;
        private String remark;
        private int seniority;
        /**
         * Boolean, so its getter follows the is-prefix rule and becomes isIs_auth.
         */
        private boolean is_auth;
        /**
         * Held as an int, so leading zeros in any source text cannot survive storage here.
         */
        private int area_code;
        private String place;
        private String companyNo;
        /**
         * No code here compares max_order_count with order_Number or todayOrder_Number; they are
         * independent values.
         */
        private int max_order_count;
        private String create_time;
        /**
         * Upper-case N, so the accessors are getOrder_Number and setOrder_Number, differing from
         * getOrder_number in the detail model's bean.
         */
        private int order_Number;
        private int comment_Number;
        private int todayOrder_Number;
        private int workSite_Number;
        /**
         * Stored as int rather than boolean, so any int is accepted with no range check.
         */
        private int is_Recommend;
        private int is_Star;
        private int is_Optimum;
        /**
         * Present only in this bean, not in the detail model's; it defaults to 0 when unset.
         */
        private int total_Number;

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

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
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
         * Returns false until set, the default for a boolean field.
         */
        public boolean isIs_auth() {
            return is_auth;
        }

        public void setIs_auth(boolean is_auth) {
            this.is_auth = is_auth;
        }

        /**
         * Returns 0 when the area code was never set, which cannot be told apart from a real 0.
         */
        public int getArea_code() {
            return area_code;
        }

        public void setArea_code(int area_code) {
            this.area_code = area_code;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getOrder_Number() {
            return order_Number;
        }

        public void setOrder_Number(int order_Number) {
            this.order_Number = order_Number;
        }

        public int getComment_Number() {
            return comment_Number;
        }

        public void setComment_Number(int comment_Number) {
            this.comment_Number = comment_Number;
        }

        public int getTodayOrder_Number() {
            return todayOrder_Number;
        }

        public void setTodayOrder_Number(int todayOrder_Number) {
            this.todayOrder_Number = todayOrder_Number;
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

        /**
         * Returns the stored count unchanged; nothing here computes it from the size of the outer
         * list.
         */
        public int getTotal_Number() {
            return total_Number;
        }

        public void setTotal_Number(int total_Number) {
            this.total_Number = total_Number;
        }

        @Override
        public String toString() {
            // String fields, including phone here, are wrapped in single quotes while int, double
            // and boolean values print bare, so an unset phone shows as 'null' in quotes.
            return "OverseerListBean{" +
                    "id='" + id + '\'' +
                    ", login_id='" + login_id + '\'' +
                    ", executor_type=" + executor_type +
                    ", name='" + name + '\'' +
                    ", img_url='" + img_url + '\'' +
                    ", score=" + score +
                    ", phone='" + phone + '\'' +
                    ", remark='" + remark + '\'' +
                    ", seniority=" + seniority +
                    ", is_auth=" + is_auth +
                    ", area_code=" + area_code +
                    ", place='" + place + '\'' +
                    ", companyNo='" + companyNo + '\'' +
                    ", max_order_count=" + max_order_count +
                    ", create_time='" + create_time + '\'' +
                    ", order_Number=" + order_Number +
                    ", comment_Number=" + comment_Number +
                    ", todayOrder_Number=" + todayOrder_Number +
                    ", workSite_Number=" + workSite_Number +
                    ", is_Recommend=" + is_Recommend +
                    ", is_Star=" + is_Star +
                    ", is_Optimum=" + is_Optimum +
                    ", total_Number=" + total_Number +
                    '}';
        }
    }
}
