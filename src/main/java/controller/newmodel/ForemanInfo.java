/*
 * Mutable holder for a code, a message and a list of ForemanListBean records, each describing one
 * executor. A record holds identity, contact, rating, location, several counters and int-valued
 * flags. Data goes in only through the setters and comes out through the getters or toString, with
 * no derivation or checking. Unset fields keep their Java defaults: 0, 0.0, false or null.
 */
package controller.newmodel;

import java.util.List;

public class ForemanInfo {

    private int code;
    private String msg;
    /**
     * Element type is ForemanInfo.ForemanListBean, a different class from
     * ForemanListModel.ForemanListBean despite the same simple name. One cannot be stored where
     * the other is expected; for instance, phone is an Object here but a String there.
     */
    private List<ForemanListBean> foreman_list;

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

    public List<ForemanListBean> getForeman_list() {
        return foreman_list;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list are visible
     * through getForeman_list.
     */
    public void setForeman_list(List<ForemanListBean> foreman_list) {
        this.foreman_list = foreman_list;
    }

    @Override
    public String toString() {
        // A null list prints as foreman_list=null; otherwise each element appears in its own
        // ForemanListBean{...} form inside the list's brackets.
        return "ForemanInfo{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", foreman_list=" + foreman_list +
                '}';
    }

    /**
     * Static nested class, so it can be instantiated on its own; each instance is one element of
     * foreman_list.
     */
    public static class ForemanListBean {

        private String id;
        private String login_id;
        private int executor_type;
        private String name;
        /**
         * Any double is accepted, including negative values and NaN, since the setter does not
         * check the range.
         */
        private double score;
        /**
         * Typed Object, unlike the String phone in ForemanListModel's bean. Callers must cast
         * before typed use, and toString prints it without quotes.
         */
        private Object phone;
        private String remark;
        private int seniority;
        /**
         * Defaults to false. The boolean accessors isIs_auth and setIs_auth give the bean property
         * is_auth, because the "is" prefix is stripped only once.
         */
        private boolean is_auth;
        private String area_name;
        private String place;
        private String companyNo;
        private int max_order_count;
        /**
         * order_number, order_num and todayOrder_Number are separate fields; setting one never
         * updates the others.
         */
        private int order_number;
        private String create_time;
        private String build_village;
        private String lable;
        /**
         * Held as an int with no range check, like every other counter in this record.
         */
        private int build_group_num;
        private String character;
        private int order_num;
        /**
         * Typed Object, so toString prints it through String.valueOf, with no quotes and as null
         * when unset.
         */
        private Object img_url;
        private int case_num;
        /**
         * Changes only through its setter; nothing here increments it when comments are added
         * elsewhere.
         */
        private int comment_Number;
        private int workSite_Number;
        /**
         * is_Recommend, is_Star and is_Optimum are ints rather than booleans, so any int value is
         * stored as given; each defaults to 0 when unset.
         */
        private int is_Recommend;
        private int is_Star;
        private int is_Optimum;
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

        public int getBuild_group_num() {
            return build_group_num;
        }

        public void setBuild_group_num(int build_group_num) {
            this.build_group_num = build_group_num;
        }

        public String getCharacter() {
            return character;
        }

        public void setCharacter(String character) {
            this.character = character;
        }

        public int getOrder_num() {
            return order_num;
        }

        public void setOrder_num(int order_num) {
            this.order_num = order_num;
        }

        public Object getImg_url() {
            return img_url;
        }

        public void setImg_url(Object img_url) {
            this.img_url = img_url;
        }

        public int getCase_num() {
            return case_num;
        }

        public void setCase_num(int case_num) {
            this.case_num = case_num;
        }

        public int getComment_Number() {
            return comment_Number;
        }

        public void setComment_Number(int comment_Number) {
            this.comment_Number = comment_Number;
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
            // Follows field declaration order. phone and img_url are Object-typed and so print
            // unquoted, while String fields are single-quoted and print as 'null' when unset.
            return "ForemanListBean{" +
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
                    ", build_group_num=" + build_group_num +
                    ", character='" + character + '\'' +
                    ", order_num=" + order_num +
                    ", img_url=" + img_url +
                    ", case_num=" + case_num +
                    ", comment_Number=" + comment_Number +
                    ", workSite_Number=" + workSite_Number +
                    ", is_Recommend=" + is_Recommend +
                    ", is_Star=" + is_Star +
                    ", is_Optimum=" + is_Optimum +
                    ", todayOrder_Number=" + todayOrder_Number +
                    '}';
        }
    }
}
