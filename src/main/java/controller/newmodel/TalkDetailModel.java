/*
 * Holds a talk-detail result: a code, a message and a list of TalkDetailsBean entries. Each entry
 * is a mutable holder whose setters store values unchecked and whose getters return them
 * unchanged. Compared with the list beans in the other talk models, an entry has is_collect but
 * none of the user_img, login_phone or count fields.
 */
package controller.newmodel;

import java.util.List;

public class TalkDetailModel {

    private int code;
    private String msg;
    /**
     * Null until set. The getter returns this same list, so edits made through it change this
     * model.
     */
    private List<TalkDetailsBean> talk_details;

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

    public List<TalkDetailsBean> getTalk_details() {
        return talk_details;
    }

    public void setTalk_details(List<TalkDetailsBean> talk_details) {
        this.talk_details = talk_details;
    }

    @Override
    public String toString() {
        return "TalkDetailModel{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", talk_details=" + talk_details +
                '}';
    }

    /**
     * A static nested class, so it can be created as new TalkDetailModel.TalkDetailsBean() on its
     * own.
     */
    public static class TalkDetailsBean {

        private String id;
        private String login_id;
        private String talk_title;
        /**
         * Typed Object, as in TalkListBean, while ShowtalkListBean uses String. Code that treats
         * it as text must check or convert the type first.
         */
        private Object talk_content;
        private String small_img;
        /**
         * A primitive boolean that reads false until set. Its getter is isIs_show, so a JavaBeans
         * introspector reports the property as is_show.
         */
        private boolean is_show;
        private String cover_img;
        private String create_time;
        /**
         * An Object rather than a boolean, so it can be null or any type. Callers must check its
         * type before using it as a flag.
         */
        private Object is_collect;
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

        public Object getTalk_content() {
            return talk_content;
        }

        public void setTalk_content(Object talk_content) {
            this.talk_content = talk_content;
        }

        public String getSmall_img() {
            return small_img;
        }

        public void setSmall_img(String small_img) {
            this.small_img = small_img;
        }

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

        public Object getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(Object is_collect) {
            this.is_collect = is_collect;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        @Override
        public String toString() {
            // Strings are quoted, and a null one prints as 'null'. talk_content and is_collect are
            // printed bare through their own toString because they are Objects.
            return "TalkDetailsBean{" +
                    "id='" + id + '\'' +
                    ", login_id='" + login_id + '\'' +
                    ", talk_title='" + talk_title + '\'' +
                    ", talk_content=" + talk_content +
                    ", small_img='" + small_img + '\'' +
                    ", is_show=" + is_show +
                    ", cover_img='" + cover_img + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", is_collect=" + is_collect +
                    ", time='" + time + '\'' +
                    '}';
        }
    }
}
