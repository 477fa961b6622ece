/*
 * Holds one page of featured talk summaries: a code, a page count, a message and a list of
 * ShowtalkListBean entries. Setters store values as given, and getters return the same references,
 * including the list itself. ShowtalkListBean mirrors TalkListModel.TalkListBean field for field,
 * but talk_content is declared a String. toString prints each entry through the list's own
 * toString.
 */
package controller.newmodel;

import java.util.List;

public class TopTalkListModel {

    private int code;
    /**
     * A primitive int that reads 0 until set. It is stored independently of how many entries
     * showtalk_list actually holds.
     */
    private int pageCount;
    private String msg;
    private List<ShowtalkListBean> showtalk_list;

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
     * Returns the stored list, not a copy, so modifying the result modifies this model. It returns
     * null if setShowtalk_list was never called.
     */
    public List<ShowtalkListBean> getShowtalk_list() {
        return showtalk_list;
    }

    public void setShowtalk_list(List<ShowtalkListBean> showtalk_list) {
        this.showtalk_list = showtalk_list;
    }

    @Override
    public String toString() {
        return "TopTalkListModel{" +
                "code=" + code +
                ", pageCount=" + pageCount +
                ", msg='" + msg + '\'' +
                ", showtalk_list=" + showtalk_list +
                '}';
    }

    /**
     * A static nested class, created as new TopTalkListModel.ShowtalkListBean() without an outer
     * model. Unset fields stay null, 0 or false.
     */
    public static class ShowtalkListBean {

        private String id;
        private String login_id;
        private String talk_title;
        /**
         * Declared a String, unlike the Object-typed talk_content in TalkListBean and
         * TalkDetailsBean. Values moved between these beans need a conversion on the Object side.
         */
        private String talk_content;
        private String small_img;
        private boolean is_show;
        private String cover_img;
        private String create_time;
        private String user_img;
        /**
         * Typed Object, so its runtime type must be checked before it is cast or used as text.
         */
        private Object login_phone;
        private int comment_number;
        private int total_number;
        private String time;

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

        public String getTalk_title() {
            return talk_title;
        }

        public void setTalk_title(String talk_title) {
            this.talk_title = talk_title;
        }

        public String getTalk_content() {
            return talk_content;
        }

        public void setTalk_content(String talk_content) {
            this.talk_content = talk_content;
        }

        public String getSmall_img() {
            return small_img;
        }

        public void setSmall_img(String small_img) {
            this.small_img = small_img;
        }

        /**
         * A primitive boolean read through an is-prefixed getter, which JavaBeans introspection
         * reports as property is_show. It is false until set.
         */
        public boolean isIs_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        public Object getLogin_phone() {
            return login_phone;
        }

        public void setLogin_phone(Object login_phone) {
            this.login_phone = login_phone;
        }

        public int getComment_number() {
            return comment_number;
        }

        public void setComment_number(int comment_number) {
            this.comment_number = comment_number;
        }

        public int getTotal_number() {
            return total_number;
        }

        public void setTotal_number(int total_number) {
            this.total_number = total_number;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        @Override
        public String toString() {
            // Same layout as TalkListBean.toString, except that talk_content is quoted here
            // because it is a String. A null content therefore prints as talk_content='null'.
            return "ShowtalkListBean{" +
                    "id='" + id + '\'' +
                    ", login_id='" + login_id + '\'' +
                    ", talk_title='" + talk_title + '\'' +
                    ", talk_content='" + talk_content + '\'' +
                    ", small_img='" + small_img + '\'' +
                    ", is_show=" + is_show +
                    ", cover_img='" + cover_img + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", user_img='" + user_img + '\'' +
                    ", login_phone=" + login_phone +
                    ", comment_number=" + comment_number +
                    ", total_number=" + total_number +
                    ", time='" + time + '\'' +
                    '}';
        }
    }
}
