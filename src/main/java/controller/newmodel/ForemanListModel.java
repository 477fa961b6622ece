/*
 * Mutable paged result holding a code, a pageCount, a message and a list of its own
 * ForemanListBean records. Compared with ForemanInfo's bean, this record types phone as a String
 * and adds total_Number. It drops build_village, lable, build_group_num, character, order_num and
 * case_num. Accessors only store and return values, and toString renders everything including the
 * nested list.
 */
package controller.newmodel;

import java.util.List;

public class ForemanListModel {

    private int code;
    /**
     * Independent of foreman_list: nothing ties it to the list's size, and it stays 0 when unset.
     */
    private int pageCount;
    private String msg;
    /**
     * Holds the caller's list reference as given, with no copy made in the setter or the getter.
     */
    private List<ForemanListBean> foreman_list;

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

    public List<ForemanListBean> getForeman_list() {
        return foreman_list;
    }

    public void setForeman_list(List<ForemanListBean> foreman_list) {
        this.foreman_list = foreman_list;
    }

    @Override
    public String toString() {
        // pageCount is printed right after code, matching field order. A null list prints as null,
        // and an empty ArrayList prints as [].
        return "ForemanListModel{" +
                "code=" + code +
                ", pageCount=" + pageCount +
                ", msg='" + msg + '\'' +
                ", foreman_list=" + foreman_list +
                '}';
    }

    /**
     * A separate class from ForemanInfo.ForemanListBean. Code that uses both must qualify at least
     * one of them, for example ForemanListModel.ForemanListBean.
     */
    public static class ForemanListBean {

        private String id;
        private String login_id;
        private int executor_type;
        private String name;
        private double score;
        /**
         * Typed String here, so toString prints it quoted, as 'null' when unset.
         */
        private String phone;
        private String remark;
        private int seniority;
        /**
         * Defaults to false. Its accessor isIs_auth gives the bean property is_auth.
         */
        private boolean is_auth;
        private String area_name;
        private String place;
        private String companyNo;
        private int max_order_count;
        private int order_number;
        private String create_time;
        /**
         * Typed Object, so it must be cast before typed use, and it prints unquoted.
         */
        private Object img_url;
        private int comment_Number;
        private int todayOrder_Number;
        private int workSite_Number;
        /**
         * These three flag-like fields are ints that accept any value and default to 0.
         */
        private int is_Recommend;
        private int is_Star;
        private int is_Optimum;
        /**
         * Stands alone; no method sums or links it to the other counters such as order_number or
         * workSite_Number.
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

        public Object getImg_url() {
            return img_url;
        }

        public void setImg_url(Object img_url) {
            this.img_url = img_url;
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

        public int getTotal_Number() {
            return total_Number;
        }

        public void setTotal_Number(int total_Number) {
            this.total_Number = total_Number;
        }

        @Override
        public String toString() {
            // Fields print in declaration order, ending with total_Number. Only String-typed
            // fields are quoted.
            return "ForemanListBean{" +
                    "id='" + id + '\'' +
                    ", login_id='" + login_id + '\'' +
                    ", executor_type=" + executor_type +
                    ", name='" + name + '\'' +
                    ", score=" + score +
                    ", phone='" + phone + '\'' +
                    ", remark='" + remark + '\'' +
                    ", seniority=" + seniority +
                    ", is_auth=" + is_auth +
                    ", area_name='" + area_name + '\'' +
                    ", place='" + place + '\'' +
                    ", companyNo='" + companyNo + '\'' +
                    ", max_order_count=" + max_order_count +
                    ", order_number=" + order_number +
                    ", create_time='" + create_time + '\'' +
                    ", img_url=" + img_url +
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
