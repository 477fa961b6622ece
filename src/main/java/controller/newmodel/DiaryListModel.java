/*
 * Holds a paged list of diary entries together with an int code, an int page count and a text
 * message, each in a private field behind a getter and setter pair. The nested DiaryListBean holds
 * one entry's values in the same plain style. No method checks, converts or derives anything:
 * setters store their argument as given and getters hand it back unchanged. Fields therefore keep
 * Java defaults (0, false, null) until a setter runs. The outer toString embeds the list's own
 * toString, which for standard JDK lists renders each bean through DiaryListBean.toString.
 */
package controller.newmodel;

import java.util.List;

public class DiaryListModel {

    /**
     * A plain int with no range check; it stays 0 until setCode is called, so a model that was
     * never given a code reads the same as one explicitly set to 0.
     */
    private int code;
    /**
     * Stored exactly as given; nothing in this class ties it to the size of diary_list, so the two
     * can disagree if a caller sets them inconsistently.
     */
    private int pageCount;
    private String msg;
    /**
     * Null until setDiary_list runs, and getDiary_list returns this same reference, so changes a
     * caller makes to the returned list show through this model.
     */
    private List<DiaryListBean> diary_list;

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

    public List<DiaryListBean> getDiary_list() {
        return diary_list;
    }

    /**
     * Keeps the caller's list object itself rather than copying it; null is accepted and later
     * makes toString print diary_list=null.
     */
    public void setDiary_list(List<DiaryListBean> diary_list) {
        this.diary_list = diary_list;
    }

    /**
     * With nothing set this produces DiaryListModel{code=0, pageCount=0, msg='null',
     * diary_list=null}; msg is wrapped in single quotes even when null, while the list is printed
     * without quotes through its own toString.
     */
    @Override
    public String toString() {
        return "DiaryListModel{" +
                "code=" + code +
                ", pageCount=" + pageCount +
                ", msg='" + msg + '\'' +
                ", diary_list=" + diary_list +
                '}';
    }

    /**
     * A static nested class, so beans can be created and filled without any enclosing
     * DiaryListModel instance before being placed in the outer list.
     */
    public static class DiaryListBean {

        private String id;
        private String img_url;
        private String nickname;
        private String login_name;
        private String login_password;
        private String login_phone;
        private String address;
        /**
         * An int rather than a String, so an unset value reads as 0, never null, and any int is
         * accepted without a range check.
         */
        private int executor_type;
        private String area_name;
        /**
         * Its getter is isIs_disable and its setter setIs_disable; stripping the is and set
         * prefixes leaves the same name in both, so they pair as one boolean property under
         * JavaBean naming, defaulting to false.
         */
        private boolean is_disable;
        /**
         * Kept as text and never parsed here, so any string, including one that is not a valid
         * time, is stored unchanged.
         */
        private String create_time;
        /**
         * Typed Object, so any value can be stored here; toString prints it through that value's
         * own toString, or as null when unset, and readers must check its runtime type before
         * using it. The same holds for company_score.
         */
        private Object update_state_time;
        private String house_name;
        private String diary_content;
        private String diary_title;
        private String diary_img;
        /**
         * browse_number, comment_number and total_Number are independent ints; none is computed
         * from the others or from the diary text, and each defaults to 0.
         */
        private int browse_number;
        private int comment_number;
        private int total_Number;
        private Object company_score;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getLogin_name() {
            return login_name;
        }

        public void setLogin_name(String login_name) {
            this.login_name = login_name;
        }

        public String getLogin_password() {
            return login_password;
        }

        public void setLogin_password(String login_password) {
            this.login_password = login_password;
        }

        public String getLogin_phone() {
            return login_phone;
        }

        public void setLogin_phone(String login_phone) {
            this.login_phone = login_phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getExecutor_type() {
            return executor_type;
        }

        public void setExecutor_type(int executor_type) {
            this.executor_type = executor_type;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public boolean isIs_disable() {
            return is_disable;
        }

        public void setIs_disable(boolean is_disable) {
            this.is_disable = is_disable;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public Object getUpdate_state_time() {
            return update_state_time;
        }

        public void setUpdate_state_time(Object update_state_time) {
            this.update_state_time = update_state_time;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public String getDiary_content() {
            return diary_content;
        }

        public void setDiary_content(String diary_content) {
            this.diary_content = diary_content;
        }

        public String getDiary_title() {
            return diary_title;
        }

        public void setDiary_title(String diary_title) {
            this.diary_title = diary_title;
        }

        public String getDiary_img() {
            return diary_img;
        }

        public void setDiary_img(String diary_img) {
            this.diary_img = diary_img;
        }

        public int getBrowse_number() {
            return browse_number;
        }

        public void setBrowse_number(int browse_number) {
            this.browse_number = browse_number;
        }

        public int getComment_number() {
            return comment_number;
        }

        public void setComment_number(int comment_number) {
            this.comment_number = comment_number;
        }

        public int getTotal_Number() {
            return total_Number;
        }

        public void setTotal_Number(int total_Number) {
            this.total_Number = total_Number;
        }

        public Object getCompany_score() {
            return company_score;
        }

        public void setCompany_score(Object company_score) {
            this.company_score = company_score;
        }

        /**
         * Prints every field in declaration order; String fields are wrapped in single quotes
         * while int, boolean and Object fields are not, so a fresh bean starts
         * DiaryListBean{id='null', img_url='null' and later shows executor_type=0 and
         * is_disable=false.
         */
        @Override
        public String toString() {
            return "DiaryListBean{" +
                    "id='" + id + '\'' +
                    ", img_url='" + img_url + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", login_name='" + login_name + '\'' +
                    ", login_password='" + login_password + '\'' +
                    ", login_phone='" + login_phone + '\'' +
                    ", address='" + address + '\'' +
                    ", executor_type=" + executor_type +
                    ", area_name='" + area_name + '\'' +
                    ", is_disable=" + is_disable +
                    ", create_time='" + create_time + '\'' +
                    ", update_state_time=" + update_state_time +
                    ", house_name='" + house_name + '\'' +
                    ", diary_content='" + diary_content + '\'' +
                    ", diary_title='" + diary_title + '\'' +
                    ", diary_img='" + diary_img + '\'' +
                    ", browse_number=" + browse_number +
                    ", comment_number=" + comment_number +
                    ", total_Number=" + total_Number +
                    ", company_score=" + company_score +
                    '}';
        }
    }
}
