/*
 * Models a three-level structure. The outer object carries a code, a message and a list of
 * UserDiaryListBean. Each of those carries account and house fields plus its own list of
 * DiaryListBean. Each DiaryListBean holds one entry's text, image string and counters. All three
 * classes are mutable holders whose setters store the given reference, so the nested lists are
 * shared with whoever set them. toString on the outer object reaches the inner levels only through
 * each list's own toString.
 */
package controller.newmodel;

import java.util.List;

public class MyUserDiaryModel {

    private int code;
    private String msg;
    /**
     * Null until set. A caller walking user_diary_list and then each element's diary_list has to
     * check both levels for null.
     */
    private List<UserDiaryListBean> user_diary_list;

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

    public List<UserDiaryListBean> getUser_diary_list() {
        return user_diary_list;
    }

    public void setUser_diary_list(List<UserDiaryListBean> user_diary_list) {
        this.user_diary_list = user_diary_list;
    }

    @Override
    public String toString() {
        return "MyUserDiaryModel{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", user_diary_list=" + user_diary_list +
                '}';
    }

    /**
     * Mixes typed fields with many fields typed Object. The Object ones accept any value, default
     * to null, and must be cast by callers before use.
     */
    public static class UserDiaryListBean {

        private String id;
        private Object img_url;
        private Object nickname;
        private String login_name;
        private String login_password;
        private Object login_phone;
        private Object address;
        /**
         * Plain int that defaults to 0. ModifyStageModel carries executorType as a String, so
         * moving a value between the two needs an explicit parse or String.valueOf.
         */
        private int executor_type;
        private Object area_name;
        /**
         * Int counter that defaults to 0; the setter enforces no bounds.
         */
        private int integration;
        /**
         * Primitive boolean that defaults to false, so an object whose is_disable was never set
         * reads as not disabled.
         */
        private boolean is_disable;
        /**
         * Both timestamps here are plain strings; nothing parses, compares or orders them.
         */
        private String create_time;
        private String update_state_time;
        private String house_style;
        private String house_type;
        /**
         * A double here, while OrderListBean in NewFormanListOrderModel keeps house_area as an
         * int. A value such as 89.5 fits here but must be truncated or rounded to move there.
         */
        private double house_area;
        private String house_name;
        private Object show_title;
        /**
         * Defaults to false when never set, the same as is_disable.
         */
        private boolean is_show;
        /**
         * before_img and after_img are typed Object and default to null; toString prints them
         * without quotes.
         */
        private Object before_img;
        private Object after_img;
        /**
         * Null until setDiary_list is called; the setter keeps the list reference it receives
         * rather than a copy.
         */
        private List<DiaryListBean> diary_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getImg_url() {
            return img_url;
        }

        public void setImg_url(Object img_url) {
            this.img_url = img_url;
        }

        public Object getNickname() {
            return nickname;
        }

        public void setNickname(Object nickname) {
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

        public Object getLogin_phone() {
            return login_phone;
        }

        public void setLogin_phone(Object login_phone) {
            this.login_phone = login_phone;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public int getExecutor_type() {
            return executor_type;
        }

        public void setExecutor_type(int executor_type) {
            this.executor_type = executor_type;
        }

        public Object getArea_name() {
            return area_name;
        }

        public void setArea_name(Object area_name) {
            this.area_name = area_name;
        }

        public int getIntegration() {
            return integration;
        }

        public void setIntegration(int integration) {
            this.integration = integration;
        }

        /**
         * The boolean getter prefix "is" is applied to a field already named is_disable, which
         * gives isIs_disable. Any caller or reflective lookup must use that exact spelling.
         */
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

        public String getUpdate_state_time() {
            return update_state_time;
        }

        public void setUpdate_state_time(String update_state_time) {
            this.update_state_time = update_state_time;
        }

        public String getHouse_style() {
            return house_style;
        }

        public void setHouse_style(String house_style) {
            this.house_style = house_style;
        }

        public String getHouse_type() {
            return house_type;
        }

        public void setHouse_type(String house_type) {
            this.house_type = house_type;
        }

        public double getHouse_area() {
            return house_area;
        }

        public void setHouse_area(double house_area) {
            this.house_area = house_area;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public Object getShow_title() {
            return show_title;
        }

        public void setShow_title(Object show_title) {
            this.show_title = show_title;
        }

        public boolean isIs_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }

        public Object getBefore_img() {
            return before_img;
        }

        public void setBefore_img(Object before_img) {
            this.before_img = before_img;
        }

        public Object getAfter_img() {
            return after_img;
        }

        public void setAfter_img(Object after_img) {
            this.after_img = after_img;
        }

        public List<DiaryListBean> getDiary_list() {
            return diary_list;
        }

        public void setDiary_list(List<DiaryListBean> diary_list) {
            this.diary_list = diary_list;
        }

        @Override
        public String toString() {
            // String fields are single-quoted, while Object fields and primitives are printed
            // bare. diary_list is printed through the list's own toString, so the output grows
            // with the number of diary entries.
            return "UserDiaryListBean{" +
                    "id='" + id + '\'' +
                    ", img_url=" + img_url +
                    ", nickname=" + nickname +
                    ", login_name='" + login_name + '\'' +
                    ", login_password='" + login_password + '\'' +
                    ", login_phone=" + login_phone +
                    ", address=" + address +
                    ", executor_type=" + executor_type +
                    ", area_name=" + area_name +
                    ", integration=" + integration +
                    ", is_disable=" + is_disable +
                    ", create_time='" + create_time + '\'' +
                    ", update_state_time='" + update_state_time + '\'' +
                    ", house_style='" + house_style + '\'' +
                    ", house_type='" + house_type + '\'' +
                    ", house_area=" + house_area +
                    ", house_name='" + house_name + '\'' +
                    ", show_title=" + show_title +
                    ", is_show=" + is_show +
                    ", before_img=" + before_img +
                    ", after_img=" + after_img +
                    ", diary_list=" + diary_list +
                    '}';
        }

        /**
         * One diary entry. It holds no reference back to its parent UserDiaryListBean, and nothing
         * here checks that login_id matches the parent's id.
         */
        public static class DiaryListBean {
            private String id;
            private String login_id;
            /**
             * diary_title is typed Object while diary_content is a String. A title must be cast
             * before string use and is null when unset.
             */
            private Object diary_title;
            private String diary_content;
            private String diary_img;
            private String decoration_stage;
            /**
             * browse_number and praise_number are ints that default to 0. Neither setter checks
             * for negatives, and nothing in this class increments them.
             */
            private int browse_number;
            private int praise_number;
            private String create_time;
            private String time;
            /**
             * An int rather than a boolean, so any value can be stored; nothing here restricts it
             * to 0 or 1.
             */
            private int is_collect;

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

            public Object getDiary_title() {
                return diary_title;
            }

            public void setDiary_title(Object diary_title) {
                this.diary_title = diary_title;
            }

            public String getDiary_content() {
                return diary_content;
            }

            public void setDiary_content(String diary_content) {
                this.diary_content = diary_content;
            }

            public String getDiary_img() {
                return diary_img;
            }

            public void setDiary_img(String diary_img) {
                this.diary_img = diary_img;
            }

            public String getDecoration_stage() {
                return decoration_stage;
            }

            public void setDecoration_stage(String decoration_stage) {
                this.decoration_stage = decoration_stage;
            }

            public int getBrowse_number() {
                return browse_number;
            }

            public void setBrowse_number(int browse_number) {
                this.browse_number = browse_number;
            }

            public int getPraise_number() {
                return praise_number;
            }

            public void setPraise_number(int praise_number) {
                this.praise_number = praise_number;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            @Override
            public String toString() {
                // Strings appear in single quotes, and ints and diary_title appear bare. For
                // example, browse_number 120 and is_collect 1 print as ", browse_number=120" and
                // ", is_collect=1".
                return "DiaryListBean{" +
                        "id='" + id + '\'' +
                        ", login_id='" + login_id + '\'' +
                        ", diary_title=" + diary_title +
                        ", diary_content='" + diary_content + '\'' +
                        ", diary_img='" + diary_img + '\'' +
                        ", decoration_stage='" + decoration_stage + '\'' +
                        ", browse_number=" + browse_number +
                        ", praise_number=" + praise_number +
                        ", create_time='" + create_time + '\'' +
                        ", time='" + time + '\'' +
                        ", is_collect=" + is_collect +
                        '}';
            }
        }
    }
}
