/*
 * Models one page of strategy results: an int code, a message, a pageCount and a list of
 * StrategyListBean entries. The outer class only stores these values; it neither computes
 * pageCount from the list nor checks that the two agree. Each entry holds typed String and int
 * fields beside five Object-typed ones that callers must inspect before casting.
 */
package controller.newmodel;

import java.util.List;

public class StrategyListModel {

    private int code;
    private String msg;
    private List<StrategyListBean> strategy_list;
    /**
     * Starts at 0 when never set, which cannot be told apart from an explicit zero page count.
     */
    private int pageCount;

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
     * Returns the stored reference directly; it is null until setStrategy_list runs, so callers
     * iterating it must guard against null.
     */
    public List<StrategyListBean> getStrategy_list() {
        return strategy_list;
    }

    public void setStrategy_list(List<StrategyListBean> strategy_list) {
        this.strategy_list = strategy_list;
    }

    @Override
    public String toString() {
        // pageCount is printed second, ahead of msg, although it is declared last.
        return "StrategyListModel{" +
                "code=" + code +
                ", pageCount=" + pageCount +
                ", msg='" + msg + '\'' +
                ", strategy_list=" + strategy_list +
                '}';
    }

    /**
     * Static nested type, usable without an outer instance; it shares most field names with
     * StrateDetailModel.StrategyDetailsBean but is a separate class.
     */
    public static class StrategyListBean {
        private String id;
        private Object login_id;
        private Object strategy_title;
        private String strategy_content;
        private int stype;
        private Object small_img;
        private String create_time;
        /**
         * Both user_img and login_phone are Object, so any value type may be stored and read back
         * unchanged.
         */
        private Object user_img;
        private Object login_phone;
        /**
         * An int, so it defaults to 0 and has no absent state.
         */
        private int total_number;
        private String time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getLogin_id() {
            return login_id;
        }

        public void setLogin_id(Object login_id) {
            this.login_id = login_id;
        }

        public Object getStrategy_title() {
            return strategy_title;
        }

        public void setStrategy_title(Object strategy_title) {
            this.strategy_title = strategy_title;
        }

        public String getStrategy_content() {
            return strategy_content;
        }

        public void setStrategy_content(String strategy_content) {
            this.strategy_content = strategy_content;
        }

        public int getStype() {
            return stype;
        }

        public void setStype(int stype) {
            this.stype = stype;
        }

        public Object getSmall_img() {
            return small_img;
        }

        public void setSmall_img(Object small_img) {
            this.small_img = small_img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        /**
         * Returns the raw Object; callers must test its runtime type before treating it as text.
         */
        public Object getUser_img() {
            return user_img;
        }

        public void setUser_img(Object user_img) {
            this.user_img = user_img;
        }

        public Object getLogin_phone() {
            return login_phone;
        }

        public void setLogin_phone(Object login_phone) {
            this.login_phone = login_phone;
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
            // Object fields appear unquoted and String fields in single quotes, so a null String
            // prints as 'null' and a null Object as null.
            return "StrategyListBean{" +
                    "id='" + id + '\'' +
                    ", login_id=" + login_id +
                    ", strategy_title=" + strategy_title +
                    ", strategy_content='" + strategy_content + '\'' +
                    ", stype=" + stype +
                    ", small_img=" + small_img +
                    ", create_time='" + create_time + '\'' +
                    ", user_img=" + user_img +
                    ", login_phone=" + login_phone +
                    ", total_number=" + total_number +
                    ", time='" + time + '\'' +
                    '}';
        }
    }
}
