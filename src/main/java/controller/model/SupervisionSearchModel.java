/*
 * Holds one supervision search result: status and desc texts plus a list of DataBean entries with
 * fifteen text fields each. Every accessor is a plain read or write of one field with no
 * validation, so unset fields are null. The nested DataBean is its own type, separate from
 * SupervisionListModel.DataBean even though the field names match, so an entry of one cannot be
 * put into a list of the other without copying each field. toString prints the outer fields and
 * then each entry through the list's own toString.
 */
package controller.model;

import java.util.List;

/**
 * 监理搜索
 */
public class SupervisionSearchModel {

    /**
     * Free text with no allowed set of values enforced here; compare with equals and allow for
     * null.
     */
    private String status;
    private String desc;
    /**
     * Null until setData runs; an empty list and a null list are two different states that callers
     * must both handle.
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

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this model.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so entries can be built on their own with new SupervisionSearchModel.DataBean().
     */
    public static class DataBean {

        private String imgurl;
        private String foremanname;
        private String id;
        private String appointmentcount;
        private String foremanscore;
        private String foremanlevels;
        private String foremanpraise;
        /**
         * Distance is text, so any arithmetic or ordering needs parsing first, e.g.
         * Double.parseDouble, which throws NumberFormatException on "" or on text with units.
         */
        private String foremandistance;
        private String foremancomments;
        private String seniority;
        private String recommend;
        private String site;
        private String whether_authentication;
        private String terminal;
        /**
         * Text again, not int: "2" plus "3" with + gives "23", not 5, unless both are parsed
         * first.
         */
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
            // Fields appear in alphabetical order; any null prints as 'null' in quotes, e.g.
            // id='null'.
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
        // Nested entries print through List.toString, e.g. data=[DataBean{...}], or data=null when
        // unset.
        return "SupervisionSearchModel{" +
                "status='" + status + '\'' +
                ", desc='" + desc + '\'' +
                ", data=" + data +
                '}';
    }
}
