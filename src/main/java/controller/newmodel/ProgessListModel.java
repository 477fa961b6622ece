/*
 * Models a flat progress list: a code, a message, two counts held as text, and progess_list of
 * stage entries with no further nesting. Each ProgessListBean names its stage in stage_name and
 * carries the order number, remarks, contract text and several Object fields. toString prints the
 * top object and every entry through the list.
 */
package controller.newmodel;

import java.util.List;

/***
 * 获取进度列表
 */
public class ProgessListModel {
    /**
     * Reads 0 when unset.
     */
    private int code;
    /**
     * Both counts are Strings here, not ints as in ProgessListDetailModel. Parse them before
     * arithmetic, and note that an unset count is null rather than 0.
     */
    private String nail_number;
    private String b_number;
    private String msg;
    /**
     * This is null until set. The list's toString joins each entry's output inside brackets.
     */
    private List<ProgessListBean> progess_list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getNail_number() {
        return nail_number;
    }

    public void setNail_number(String nail_number) {
        this.nail_number = nail_number;
    }

    public String getB_number() {
        return b_number;
    }

    public void setB_number(String b_number) {
        this.b_number = b_number;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ProgessListBean> getProgess_list() {
        return progess_list;
    }

    public void setProgess_list(List<ProgessListBean> progess_list) {
        this.progess_list = progess_list;
    }

    @Override
    public String toString() {
        return "ProgessListModel{" +
                "code=" + code +
                ", nail_number='" + nail_number + '\'' +
                ", b_number='" + b_number + '\'' +
                ", msg='" + msg + '\'' +
                ", progess_list=" + progess_list +
                '}';
    }

    /**
     * One flat stage entry: it has stage_name instead of a nested stage list, and no comment list.
     */
    public static class ProgessListBean {
        private String order_no;
        /**
         * A primitive, so it reads 0 when unset.
         */
        private int stage_id;
        private String user_remark;
        private String work_remark;
        private String nail_contract;
        private String b_contract;
        /**
         * These five fields are typed Object, so any value type may be stored. Check the runtime
         * type before casting, and expect null when unset.
         */
        private Object effect_img;
        private Object is_cancel;
        /**
         * This is an Object here but an int in ProgessListDetailModel's StageListBean, so values
         * moved between the two need conversion.
         */
        private Object is_modify;
        private Object remark;
        private Object remark_img;
        /**
         * Raw text; no date format is checked.
         */
        private String create_time;
        /**
         * The only field naming the stage in this entry; it is null when unset.
         */
        private String stage_name;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getStage_id() {
            return stage_id;
        }

        public void setStage_id(int stage_id) {
            this.stage_id = stage_id;
        }

        public String getUser_remark() {
            return user_remark;
        }

        public void setUser_remark(String user_remark) {
            this.user_remark = user_remark;
        }

        public String getWork_remark() {
            return work_remark;
        }

        public void setWork_remark(String work_remark) {
            this.work_remark = work_remark;
        }

        public String getNail_contract() {
            return nail_contract;
        }

        public void setNail_contract(String nail_contract) {
            this.nail_contract = nail_contract;
        }

        public String getB_contract() {
            return b_contract;
        }

        public void setB_contract(String b_contract) {
            this.b_contract = b_contract;
        }

        public Object getEffect_img() {
            return effect_img;
        }

        public void setEffect_img(Object effect_img) {
            this.effect_img = effect_img;
        }

        public Object getIs_cancel() {
            return is_cancel;
        }

        public void setIs_cancel(Object is_cancel) {
            this.is_cancel = is_cancel;
        }

        public Object getIs_modify() {
            return is_modify;
        }

        public void setIs_modify(Object is_modify) {
            this.is_modify = is_modify;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getRemark_img() {
            return remark_img;
        }

        public void setRemark_img(Object remark_img) {
            this.remark_img = remark_img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getStage_name() {
            return stage_name;
        }

        public void setStage_name(String stage_name) {
            this.stage_name = stage_name;
        }

        @Override
        public String toString() {
            // Object fields print unquoted through their own toString, and String fields print in
            // quotes. With only stage_id 3 set, the output starts ProgessListBean{order_no='null',
            // stage_id=3, user_remark='null'.
            return "ProgessListBean{" +
                    "order_no='" + order_no + '\'' +
                    ", stage_id=" + stage_id +
                    ", user_remark='" + user_remark + '\'' +
                    ", work_remark='" + work_remark + '\'' +
                    ", nail_contract='" + nail_contract + '\'' +
                    ", b_contract='" + b_contract + '\'' +
                    ", effect_img=" + effect_img +
                    ", is_cancel=" + is_cancel +
                    ", is_modify=" + is_modify +
                    ", remark=" + remark +
                    ", remark_img=" + remark_img +
                    ", create_time='" + create_time + '\'' +
                    ", stage_name='" + stage_name + '\'' +
                    '}';
        }
    }
}
