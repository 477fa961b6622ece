/*
 * Holds a paged list of designer records, together with a status code and a message, as plain
 * mutable state. The outer object carries code, pageCount, msg and a list of DesignerListBean
 * entries. Each entry carries a designer's profile fields and counters, plus its own list of
 * CaseListBean entries. Nothing here validates or computes anything: values enter through setters
 * and leave through getters. toString renders the whole nested tree by letting each list call its
 * elements' toString.
 */
package controller.newmodel;

import java.util.List;

/**
 * Each field has a matching get/set pair named after it, underscores included, so the property
 * names seen through the accessors match the field names exactly; renaming either side breaks that
 * match.
 */
public class DesignerListModel {

    /**
     * Reads 0 until setCode is called, since an int field defaults to zero; nothing in this class
     * gives meaning to particular values.
     */
    private int code;
    /**
     * Set from outside and never derived from designer_list; a list of 10 entries can sit beside
     * any pageCount, because no code here ties the two together.
     */
    private int pageCount;
    private String msg;
    /**
     * Null until set; the setter stores the caller's list reference itself, so entries added to
     * that list later also appear through getDesigner_list and in toString.
     */
    private List<DesignerListBean> designer_list;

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

    public List<DesignerListBean> getDesigner_list() {
        return designer_list;
    }

    public void setDesigner_list(List<DesignerListBean> designer_list) {
        this.designer_list = designer_list;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, and null values print as
        // the word null, so a fresh instance gives DesignerListModel{code=0, pageCount=0,
        // msg='null', designer_list=null}; the list part comes from the list's own toString, which
        // calls DesignerListBean.toString on each entry.
        return "DesignerListModel{" +
                "code=" + code +
                ", pageCount=" + pageCount +
                ", msg='" + msg + '\'' +
                ", designer_list=" + designer_list +
                '}';
    }

    /**
     * Static nested, so it needs no enclosing DesignerListModel instance and can be built on its
     * own as new DesignerListModel.DesignerListBean().
     */
    public static class DesignerListBean {

        /**
         * Identifiers and text fields are Strings and start as null; the int counters start at 0,
         * and score and cost start at 0.0, until their setters run.
         */
        private String id;
        private String login_id;
        private int executor_type;
        private String name;
        private String img_url;
        /**
         * Stored as a double, so toString prints a whole value such as 5 as 5.0.
         */
        private double score;
        private String phone;
        private String remark;
        private int seniority;
        /**
         * The only boolean field in this class; its getter is isIs_auth, following the is-prefix
         * naming for boolean getters, while the other is_ fields below are ints with get-prefixed
         * getters.
         */
        private boolean is_auth;
        private int area_code;
        private String place;
        private String companyNo;
        private int max_order_count;
        private String style_type;
        private String room_type;
        /**
         * Kept as raw text; no parsing or date checking happens here.
         */
        private String create_time;
        private int order_Number;
        private int comment_Number;
        private int todayOrder_Number;
        private int workSite_Number;
        /**
         * Held as an int rather than a boolean, so a caller tests it by number; this class
         * attaches no meaning to any value, and it reads 0 until set.
         */
        private int is_Recommend;
        private int is_Star;
        private int is_Optimum;
        private int total_Number;
        private double cost;
        /**
         * Shares its list the same way designer_list does: setCase_list keeps the list passed in,
         * and toString prints it through each CaseListBean.toString.
         */
        private List<CaseListBean> case_list;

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

        public boolean isIs_auth() {
            return is_auth;
        }

        public void setIs_auth(boolean is_auth) {
            this.is_auth = is_auth;
        }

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

        public int getTotal_Number() {
            return total_Number;
        }

        public void setTotal_Number(int total_Number) {
            this.total_Number = total_Number;
        }

        public double getCost() {
            return cost;
        }

        public void setCost(double cost) {
            this.cost = cost;
        }

        public List<CaseListBean> getCase_list() {
            return case_list;
        }

        public void setCase_list(List<CaseListBean> case_list) {
            this.case_list = case_list;
        }

        @Override
        public String toString() {
            // Prints every field in declaration order, quoting the String ones; a phone or remark
            // left null shows as 'null' inside quotes, which looks the same as the literal text
            // null.
            return "DesignerListBean{" +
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
                    ", style_type='" + style_type + '\'' +
                    ", room_type='" + room_type + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", order_Number=" + order_Number +
                    ", comment_Number=" + comment_Number +
                    ", todayOrder_Number=" + todayOrder_Number +
                    ", workSite_Number=" + workSite_Number +
                    ", is_Recommend=" + is_Recommend +
                    ", is_Star=" + is_Star +
                    ", is_Optimum=" + is_Optimum +
                    ", total_Number=" + total_Number +
                    ", cost=" + cost +
                    ", case_list=" + case_list +
                    '}';
        }

        /**
         * Static and nested inside DesignerListBean, so it is built as new
         * DesignerListModel.DesignerListBean.CaseListBean(); it holds a single String and adds no
         * behaviour.
         */
        public static class CaseListBean {

            private String remark_img;

            public String getRemark_img() {
                return remark_img;
            }

            public void setRemark_img(String remark_img) {
                this.remark_img = remark_img;
            }

            @Override
            public String toString() {
                // With remark_img unset, this prints CaseListBean{remark_img='null'}.
                return "CaseListBean{" +
                        "remark_img='" + remark_img + '\'' +
                        '}';
            }
        }
    }
}
