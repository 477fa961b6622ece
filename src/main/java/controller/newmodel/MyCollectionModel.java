/*
 * Holds a numeric code, a message, a page count and a list of CollectListBean entries. The outer
 * class and the nested entry class are plain mutable holders. Their setters keep the reference
 * they receive, and their getters return it unchanged. toString on the outer object prints the
 * list through the list's own toString, so how entries appear depends on each entry's toString.
 */
package controller.newmodel;

import java.util.List;

public class MyCollectionModel {

    /**
     * Plain int that defaults to 0 when never set; no value is reserved or checked here.
     */
    private int code;
    /**
     * Defaults to 0; nothing here ties it to the number of elements in collect_list.
     */
    private int pageCount;
    private String msg;
    /**
     * Null until setCollect_list is called, so any caller iterating it must handle null first.
     */
    private List<CollectListBean> collect_list;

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

    public List<CollectListBean> getCollect_list() {
        return collect_list;
    }

    /**
     * The list reference is stored, not copied, so later changes to the caller's list are visible
     * through getCollect_list and the other way round.
     */
    public void setCollect_list(List<CollectListBean> collect_list) {
        this.collect_list = collect_list;
    }

    @Override
    public String toString() {
        return "MyCollectionModel{" +
                "code=" + code +
                ", pageCount=" + pageCount +
                ", msg='" + msg + '\'' +
                ", collect_list=" + collect_list +
                '}';
    }

    /**
     * One entry of collect_list. Its fields are all independent: string ids and titles, several
     * strings named for images, two timestamps held as text, and int counters. Nothing here links
     * id to login_id or checks the image strings.
     */
    public static class CollectListBean {

        private String id;
        private String login_id;
        private String main_title;
        private String second_title;
        /**
         * stype and style are separate int fields that both default to 0; setting one never
         * changes the other.
         */
        private int stype;
        private int style;
        private String img_content;
        private String scoll_img;
        private String cover_img;
        private String detail_img;
        /**
         * create_time and time are both plain strings; no parsing or format check happens, so any
         * text, or null, is accepted.
         */
        private String create_time;
        private String login_phone;
        private String time;
        /**
         * Int counter that defaults to 0; the setter accepts any value, negative included.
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

        public int getStype() {
            return stype;
        }

        public void setStype(int stype) {
            this.stype = stype;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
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

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getDetail_img() {
            return detail_img;
        }

        public void setDetail_img(String detail_img) {
            this.detail_img = detail_img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getLogin_phone() {
            return login_phone;
        }

        public void setLogin_phone(String login_phone) {
            this.login_phone = login_phone;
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
            // Strings are wrapped in single quotes and ints are printed bare. For example, stype 2
            // and total_number 15 appear as ", stype=2" and ", total_number=15", and an unset id
            // appears as "id='null'".
            return "CollectListBean{" +
                    "id='" + id + '\'' +
                    ", login_id='" + login_id + '\'' +
                    ", main_title='" + main_title + '\'' +
                    ", second_title='" + second_title + '\'' +
                    ", stype=" + stype +
                    ", style=" + style +
                    ", img_content='" + img_content + '\'' +
                    ", scoll_img='" + scoll_img + '\'' +
                    ", cover_img='" + cover_img + '\'' +
                    ", detail_img='" + detail_img + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", login_phone='" + login_phone + '\'' +
                    ", time='" + time + '\'' +
                    ", total_number=" + total_number +
                    '}';
        }
    }
}
