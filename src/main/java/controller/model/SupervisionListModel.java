/*
 * Holds one supervision list result: a status text, a description text and a list of DataBean
 * entries, each entry a flat record of fifteen text fields. The getters and setters only read and
 * write the fields, with no checks or conversions, so any field may be null until its setter runs.
 * toString on the outer object prints status and desc and then the list, and printing the list
 * calls DataBean.toString on each entry. No state is shared between instances, and setters may be
 * called in any order.
 */
package controller.model;

import java.util.List;

/**
 * 监理列表
 */
public class SupervisionListModel {

    /**
     * Stored as given, with no check against a fixed set of values, so callers must compare it
     * with equals and handle null.
     */
    private String status;
    private String desc;
    /**
     * Stays null until setData is called, so code that loops over getData() must check for null
     * first.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list show
     * up in this model.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so entries can be created with new SupervisionListModel.DataBean()
     * without an outer instance.
     */
    public static class DataBean {

        private String imgurl;
        private String foremanname;
        private String id;
        /**
         * Counts and scores here are Strings, so sorting them as text puts "10" before "9";
         * Integer.parseInt turns them into numbers but throws NumberFormatException on an empty or
         * non-digit value.
         */
        private String appointmentcount;
        private String foremanscore;
        private String foremanlevels;
        private String foremanpraise;
        private String foremandistance;
        private String foremancomments;
        private String seniority;
        private String recommend;
        private String site;
        /**
         * Kept as text, not boolean, so a test such as "1".equals(value) is needed, and a null
         * value must be ruled out before calling methods on it.
         */
        private String whether_authentication;
        private String terminal;
        private String today_appointmentcount;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getForemanname() {
            return foremanname;
        }

        public void setForemanname(String foremanname) {
            this.foremanname = foremanname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAppointmentcount() {
            return appointmentcount;
        }

        public void setAppointmentcount(String appointmentcount) {
            this.appointmentcount = appointmentcount;
        }

        public String getForemanscore() {
            return foremanscore;
        }

        public void setForemanscore(String foremanscore) {
            this.foremanscore = foremanscore;
        }

        public String getForemanlevels() {
            return foremanlevels;
        }

        public void setForemanlevels(String foremanlevels) {
            this.foremanlevels = foremanlevels;
        }

        public String getForemanpraise() {
            return foremanpraise;
        }

        public void setForemanpraise(String foremanpraise) {
            this.foremanpraise = foremanpraise;
        }

        public String getForemandistance() {
            return foremandistance;
        }

        public void setForemandistance(String foremandistance) {
            this.foremandistance = foremandistance;
        }

        public String getForemancomments() {
            return foremancomments;
        }

        public void setForemancomments(String foremancomments) {
            this.foremancomments = foremancomments;
        }

        public String getSeniority() {
            return seniority;
        }

        public void setSeniority(String seniority) {
            this.seniority = seniority;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getWhether_authentication() {
            return whether_authentication;
        }

        public void setWhether_authentication(String whether_authentication) {
            this.whether_authentication = whether_authentication;
        }

        public String getTerminal() {
            return terminal;
        }

        public void setTerminal(String terminal) {
            this.terminal = terminal;
        }

        public String getToday_appointmentcount() {
            return today_appointmentcount;
        }

        public void setToday_appointmentcount(String today_appointmentcount) {
            this.today_appointmentcount = today_appointmentcount;
        }

        @Override
        public String toString() {
            // Prints fields in alphabetical order, not declaration order; a null field comes out
            // as 'null' inside quotes, e.g. foremanname='null', so it cannot be told apart from
            // the four-letter text null.
            return "DataBean{" +
                    "appointmentcount='" + appointmentcount + '\'' +
                    ", foremancomments='" + foremancomments + '\'' +
                    ", foremandistance='" + foremandistance + '\'' +
                    ", foremanlevels='" + foremanlevels + '\'' +
                    ", foremanname='" + foremanname + '\'' +
                    ", foremanpraise='" + foremanpraise + '\'' +
                    ", foremanscore='" + foremanscore + '\'' +
                    ", id='" + id + '\'' +
                    ", imgurl='" + imgurl + '\'' +
                    ", recommend='" + recommend + '\'' +
                    ", seniority='" + seniority + '\'' +
                    ", site='" + site + '\'' +
                    ", terminal='" + terminal + '\'' +
                    ", today_appointmentcount='" + today_appointmentcount + '\'' +
                    ", whether_authentication='" + whether_authentication + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // The data list prints through List.toString, e.g. data=[DataBean{...}, DataBean{...}], or
        // data=null if it was never set.
        return "SupervisionListModel{" +
                "status='" + status + '\'' +
                ", desc='" + desc + '\'' +
                ", data=" + data +
                '}';
    }
}
