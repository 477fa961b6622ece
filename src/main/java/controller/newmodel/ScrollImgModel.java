/*
 * Models a response made of an int code, a message and a list of scroll-image entries, each entry
 * a ScrollImgListBean holding titles, content, an image reference, a time and a total count. The
 * outer object only holds the list; it never builds, filters or sorts entries. Primitive fields
 * default to 0 and object fields to null until set, so an unset code reads as 0.
 */
package controller.newmodel;

import java.util.List;

/**
 * 滚动图片
 */

public class ScrollImgModel {
    private int code;
    private String msg;
    /**
     * Holds the list passed to the setter by reference; nothing copies it.
     */
    private List<ScrollImgListBean> scrollImg_list;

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

    /**
     * Returns the stored reference itself, so adding or removing entries through it changes this
     * model, and it is null when never set.
     */
    public List<ScrollImgListBean> getScrollImg_list() {
        return scrollImg_list;
    }

    public void setScrollImg_list(List<ScrollImgListBean> scrollImg_list) {
        this.scrollImg_list = scrollImg_list;
    }

    @Override
    public String toString() {
        // The list is appended through string concatenation, so an unset list prints as null.
        return "ScrollImgModel{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", scrollImg_list=" + scrollImg_list +
                '}';
    }

    /**
     * Static nested, so entries can be created without an outer ScrollImgModel instance.
     */
    public static class ScrollImgListBean {
        private String id;
        private String login_id;
        private String main_title;
        private String second_title;
        private String img_content;
        private String scoll_img;
        private String time;
        /**
         * Kept as int, so it reads 0 both when set to 0 and when never set.
         */
        private int total_number;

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

        public String getMain_title() {
            return main_title;
        }

        public void setMain_title(String main_title) {
            this.main_title = main_title;
        }

        public String getSecond_title() {
            return second_title;
        }

        public void setSecond_title(String second_title) {
            this.second_title = second_title;
        }

        public String getImg_content() {
            return img_content;
        }

        public void setImg_content(String img_content) {
            this.img_content = img_content;
        }

        public String getScoll_img() {
            return scoll_img;
        }

        public void setScoll_img(String scoll_img) {
            this.scoll_img = scoll_img;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getTotal_number() {
            return total_number;
        }

        public void setTotal_number(int total_number) {
            this.total_number = total_number;
        }

        @Override
        public String toString() {
            return "ScrollImgListBean{" +
                    "id='" + id + '\'' +
                    ", login_id='" + login_id + '\'' +
                    ", main_title='" + main_title + '\'' +
                    ", second_title='" + second_title + '\'' +
                    ", img_content='" + img_content + '\'' +
                    ", scoll_img='" + scoll_img + '\'' +
                    ", time='" + time + '\'' +
                    ", total_number=" + total_number +
                    '}';
        }
    }
}
