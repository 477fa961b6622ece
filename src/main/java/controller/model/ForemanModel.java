/*
 * Holds one page of a list response: paging counters as ints, status and desc as Strings, and a
 * List of DataBean entries with flat String fields. Values go in only through setters, which store
 * them without checks or copies, and toString chains into each entry so the whole page prints at
 * once.
 */
package controller.model;

import java.util.List;

/**
 * No constructor is declared, so a new object has totalPage and currentPage at 0 and the other
 * fields null; a page whose counters were never set looks the same as one whose counters really
 * are 0.
 */
public class ForemanModel {

    /**
     * Plain ints, so a missing value cannot be told from 0, unlike the String fields, which stay
     * null. Nothing here relates currentPage to totalPage: currentPage 5 with totalPage 3 is
     * stored as given.
     */
    private int totalPage;
    private int currentPage;
    private String status;
    private String desc;
    /**
     * Starts null rather than empty, so a caller looping over getData() must handle null; setData
     * keeps the caller's list by reference, so later changes to that list show through the getter.
     */
    private List<DataBean> data;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The two ints print bare, so a fresh object shows totalPage=0, currentPage=0,
        // status='null', desc='null', data=null. The list is printed through its own toString and
        // so through each DataBean's.
        return "ForemanModel{" +
                "totalPage=" + totalPage +
                ", currentPage=" + currentPage +
                ", status='" + status + '\'' +
                ", desc='" + desc + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * A different type from ForemanDetailModel.DataBean despite the shared simple name. Only nine
     * of its sixteen field names also appear there, so one cannot stand in for the other and
     * values must be copied field by field.
     */
    public static class DataBean {

        private String appointmentcount;
        private String foremancomments;
        /**
         * Held as a String like the counts and scores around it, so ordering entries by it needs
         * parsing, and a null or non-numeric value must be handled by that caller.
         */
        private String foremandistance;
        private String foremanlevels;
        private String foremanname;
        private String foremanpraise;
        private String foremanremark;
        private String foremanscore;
        private String id;
        private String imgurl;
        private String recommend;
        private String seniority;
        private String site;
        private String terminal;
        /**
         * today_appointmentcount and appointmentcount are separate Strings; nothing here keeps
         * them consistent with each other.
         */
        private String today_appointmentcount;
        private String whether_authentication;

        public String getAppointmentcount() {
            return appointmentcount;
        }

        public void setAppointmentcount(String appointmentcount) {
            this.appointmentcount = appointmentcount;
        }

        public String getForemancomments() {
            return foremancomments;
        }

        public void setForemancomments(String foremancomments) {
            this.foremancomments = foremancomments;
        }

        public String getForemandistance() {
            return foremandistance;
        }

        public void setForemandistance(String foremandistance) {
            this.foremandistance = foremandistance;
        }

        public String getForemanlevels() {
            return foremanlevels;
        }

        public void setForemanlevels(String foremanlevels) {
            this.foremanlevels = foremanlevels;
        }

        public String getForemanname() {
            return foremanname;
        }

        public void setForemanname(String foremanname) {
            this.foremanname = foremanname;
        }

        public String getForemanpraise() {
            return foremanpraise;
        }

        public void setForemanpraise(String foremanpraise) {
            this.foremanpraise = foremanpraise;
        }

        public String getForemanremark() {
            return foremanremark;
        }

        public void setForemanremark(String foremanremark) {
            this.foremanremark = foremanremark;
        }

        public String getForemanscore() {
            return foremanscore;
        }

        public void setForemanscore(String foremanscore) {
            this.foremanscore = foremanscore;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String getSeniority() {
            return seniority;
        }

        public void setSeniority(String seniority) {
            this.seniority = seniority;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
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

        public String getWhether_authentication() {
            return whether_authentication;
        }

        public void setWhether_authentication(String whether_authentication) {
            this.whether_authentication = whether_authentication;
        }

        @Override
        public String toString() {
            // Every field is quoted, so a null prints as 'null' and an empty string as ''. This is
            // the text that appears inside the brackets of ForemanModel.toString for each entry.
            return "DataBean{" +
                    "appointmentcount='" + appointmentcount + '\'' +
                    ", foremancomments='" + foremancomments + '\'' +
                    ", foremandistance='" + foremandistance + '\'' +
                    ", foremanlevels='" + foremanlevels + '\'' +
                    ", foremanname='" + foremanname + '\'' +
                    ", foremanpraise='" + foremanpraise + '\'' +
                    ", foremanremark='" + foremanremark + '\'' +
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
}
