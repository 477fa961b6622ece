/*
 * Models a response with an int status value named codee, a message and a list of
 * StrategyDetailsBean entries. Each entry mixes typed fields (String id, content, create_time,
 * time and an int stype) with five fields typed Object, which accept and return any value, so
 * readers must check and cast them. All accessors store and return references unchanged with no
 * checks.
 */
package controller.newmodel;

import java.util.List;

public class StrateDetailModel {

    /**
     * The property is named codee, so its accessors are getCodee and setCodee; code looking for
     * getCode on this class finds nothing.
     */
    private int codee;
    private String msg;
    private List<StrategyDetailsBean> strategy_details;

    public int getCodee() {
        return codee;
    }

    public void setCodee(int codee) {
        this.codee = codee;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the same list object that was set, so changes made through it are visible to this
     * model.
     */
    public List<StrategyDetailsBean> getStrategy_details() {
        return strategy_details;
    }

    public void setStrategy_details(List<StrategyDetailsBean> strategy_details) {
        this.strategy_details = strategy_details;
    }

    @Override
    public String toString() {
        return "StrateDetailModel{" +
                "codee=" + codee +
                ", msg='" + msg + '\'' +
                ", strategy_details=" + strategy_details +
                '}';
    }

    /**
     * Distinct from StrategyListModel.StrategyListBean, which has user_img, login_phone and
     * total_number but lacks is_collect; the two types are not interchangeable.
     */
    public static class StrategyDetailsBean {
        private String id;
        /**
         * Typed Object, so the getter returns whatever was stored, whether a String, a number or
         * null; an instanceof check before casting avoids a ClassCastException.
         */
        private Object login_id;
        private Object strategy_title;
        private String strategy_content;
        private int stype;
        private Object small_img;
        private String create_time;
        private Object is_collect;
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
            // Object fields print without quotes through their own toString, while String fields
            // are wrapped in single quotes, so the output shows which fields are loosely typed.
            return "StrategyDetailsBean{" +
                    "id='" + id + '\'' +
                    ", login_id=" + login_id +
                    ", strategy_title=" + strategy_title +
                    ", strategy_content='" + strategy_content + '\'' +
                    ", stype=" + stype +
                    ", small_img=" + small_img +
                    ", create_time='" + create_time + '\'' +
                    ", is_collect=" + is_collect +
                    ", time='" + time + '\'' +
                    '}';
        }
    }
}
