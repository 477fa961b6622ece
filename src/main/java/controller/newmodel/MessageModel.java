/*
 * Holds one page of a user's notices with the page count. Here pageCount is an int, whereas
 * RepairListModel keeps it as text, so the two lists page differently.
 */
package controller.newmodel;

import java.util.List;

/** A user's notices; a notice with an order number is an order offer. */
public class MessageModel {

    private int code;
    private int pageCount;
    private List<MessageListBean> message_list;

    public int getCode() {
        return code;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<MessageListBean> getMessage_list() {
        return message_list;
    }

    /** One notice; state 0 means unread. */
    public static class MessageListBean {

        private String id;
        private String notice_id;
        private String notice_title;
        private String notice_content;
        private String time;
        /**
         * An int, so a notice whose state is missing reads as 0, the same as an unread one.
         */
        private int state;
        /**
         * Null or absent on plain notices. Callers use its presence to tell a plain notice from an
         * order offer.
         */
        private String order_no;

        public String getId() {
            return id;
        }

        public String getNotice_id() {
            return notice_id;
        }

        public String getNotice_title() {
            return notice_title;
        }

        public String getNotice_content() {
            return notice_content;
        }

        public String getTime() {
            return time;
        }

        public int getState() {
            return state;
        }

        public String getOrder_no() {
            return order_no;
        }
    }
}
