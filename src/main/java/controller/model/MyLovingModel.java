/*
 * One page of entries with a text status and a text total page count. Each DataBean carries an
 * avatar path, phone, time and content, all read through getters.
 */
package controller.model;

import java.util.List;

/** A page of praises/messages with its page count. */
public class MyLovingModel {

    private String status;
    private String totalPage;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One entry: avatar path, phone, time and text. */
    public static class DataBean {

        private String imgurl;
        private String phone;
        /**
         * time is plain text and nothing here parses it, so any date logic must parse it first.
         */
        private String time;
        private String content;

        public String getImgurl() {
            return imgurl;
        }

        public String getPhone() {
            return phone;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
