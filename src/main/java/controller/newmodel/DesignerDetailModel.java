/*
 * Holds a response envelope for designer detail: an int code, a text msg and a list of
 * DesignerDetailsBean records, each describing one person with counts, flags stored as ints, a
 * score and text fields. Values go in through setters and come back unchanged through getters,
 * with no checks or derived fields. Printing the envelope renders each record through its own
 * toString.
 */
package controller.newmodel;

import java.util.List;

public class DesignerDetailModel {

    /**
     * Defaults to 0 when never set; no method here gives codes a meaning.
     */
    private int code;
    private String msg;
    /**
     * Holds the reference passed to setDesigner_details, null until then; an empty list is stored
     * as is.
     */
    private List<DesignerDetailsBean> designer_details;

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

    public List<DesignerDetailsBean> getDesigner_details() {
        return designer_details;
    }

    public void setDesigner_details(List<DesignerDetailsBean> designer_details) {
        this.designer_details = designer_details;
    }

    @Override
    public String toString() {
        // For an envelope with code 1, msg ok and an empty ArrayList, this yields
        // DesignerDetailModel{code=1, msg='ok', designer_details=[]}.
        return "DesignerDetailModel{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", designer_details=" + designer_details +
                '}';
    }

    /**
     * Static nested, so records can be created and filled without an envelope.
     */
    public static class DesignerDetailsBean {

        private String id;
        private String login_id;
        /**
         * Stored as a raw int, with no allowed values checked.
         */
        private int executor_type;
        private String name;
        /**
         * Double with no range check; 4.75 prints as 4.75 and an unset score as 0.0.
         */
        private double score;
        /**
         * Object-typed, so callers must check the runtime type before casting; toString prints it
         * without quotes, and null as null.
         */
        private Object phone;
        private String remark;
        private int seniority;
        /**
         * The only boolean field in this record, defaulting to false.
         */
        private boolean is_auth;
        private String area_name;
        private String place;
        private String companyNo;
        /**
         * A cap stored as a plain int; nothing compares it with order_number, order_num or
         * todayOrder_Number, so a record can hold counts above it.
         */
        private int max_order_count;
        private String style_type;
        private String room_type;
        /**
         * order_number and order_num are two independent int fields; setting one leaves the other
         * unchanged.
         */
        private int order_number;
        private String create_time;
        /**
         * An int, so fractional charges cannot be stored; a caller holding 199.5 must cast, which
         * drops the .5 and stores 199.
         */
        private int design_charge;
        private String lable;
        private int order_num;
        /**
         * Object-typed, unlike the String image fields in the other models here, so it may hold
         * any object or null.
         */
        private Object img_url;
        private int comment_Number;
        private int case_num;
        /**
         * These three markers are ints, not booleans, so any int value is kept; their getters use
         * the get prefix, as in getIs_Recommend, rather than the is-prefix form used for is_auth.
         */
        private int is_Recommend;
        private int is_Star;
        private int is_Optimum;
        /**
         * Independent of the other order counts; nothing here resets or computes it.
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

        public String getStyle_type() {
            return style_type;
        }

        public void setStyle_type(String style_type) {
            this.style_type = style_type;
        }

        public String getRoom_type() {
            return room_type;
        }

        public void setRoom_type(String room_type) {
            this.room_type = room_type;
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

        public int getDesign_charge() {
            return design_charge;
        }

        public void setDesign_charge(int design_charge) {
            this.design_charge = design_charge;
        }

        /**
         * Returns lable exactly as set, or null if it was never set.
         */
        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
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
            // String fields are quoted and numeric or Object fields are not, so a score of 4.5
            // prints as score=4.5 while a remark of abc prints as remark='abc'.
            return "DesignerDetailsBean{" +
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
                    ", style_type='" + style_type + '\'' +
                    ", room_type='" + room_type + '\'' +
                    ", order_number=" + order_number +
                    ", create_time='" + create_time + '\'' +
                    ", design_charge=" + design_charge +
                    ", lable='" + lable + '\'' +
                    ", order_num=" + order_num +
                    ", img_url=" + img_url +
                    ", comment_Number=" + comment_Number +
                    ", case_num=" + case_num +
                    ", is_Recommend=" + is_Recommend +
                    ", is_Star=" + is_Star +
                    ", is_Optimum=" + is_Optimum +
                    ", todayOrder_Number=" + todayOrder_Number +
                    '}';
        }
    }
}
