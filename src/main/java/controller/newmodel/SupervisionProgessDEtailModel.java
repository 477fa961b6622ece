/*
 * Models a progress result: a status code and message, two contract strings with two counts at the
 * top, and a list of ProgessListBean entries. Each entry holds a list of CommentListBean items.
 * All three are mutable holders with no validation: setters store what they receive, and getters
 * return the same references. CommentListBean sits directly under the top-level class rather than
 * inside ProgessListBean, yet it is used only through ProgessListBean.comment_list. Printing the
 * model walks the whole tree through the nested toString methods.
 */
package controller.newmodel;

import java.util.List;

public class SupervisionProgessDEtailModel {

    /**
     * An int that reads 0 until set, so callers cannot tell an unset code from a real 0.
     */
    private int code;
    /**
     * nail_contract and b_contract also appear on every ProgessListBean. These top-level copies
     * are separate fields, and nothing in this file keeps them in step with the per-entry ones.
     */
    private String nail_contract;
    private String b_contract;
    /**
     * nail_number and b_number are primitive ints that default to 0. No code here derives them
     * from the list or the contract strings.
     */
    private int nail_number;
    private int b_number;
    private String msg;
    /**
     * Null until set. getProgess_list returns this same list, so changes made through it change
     * the model.
     */
    private List<ProgessListBean> progess_list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    public int getNail_number() {
        return nail_number;
    }

    public void setNail_number(int nail_number) {
        this.nail_number = nail_number;
    }

    public int getB_number() {
        return b_number;
    }

    public void setB_number(int b_number) {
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
        // Prints the top-level fields in declaration order except that msg comes just before the
        // list. The list renders through List.toString, so it prints null, [] or each
        // ProgessListBean in brackets.
        return "SupervisionProgessDEtailModel{" +
                "code=" + code +
                ", nail_contract='" + nail_contract + '\'' +
                ", b_contract='" + b_contract + '\'' +
                ", nail_number=" + nail_number +
                ", b_number=" + b_number +
                ", msg='" + msg + '\'' +
                ", progess_list=" + progess_list +
                '}';
    }

    /**
     * One progress entry. It carries its own order_no and contract strings, plus a list of
     * comments that starts out null.
     */
    public static class ProgessListBean {

        private String progess_id;
        private String order_no;
        /**
         * A primitive int, so an entry never given a stage reads stage_id 0.
         */
        private int stage_id;
        private String user_remark;
        private String work_remark;
        private String nail_contract;
        private String b_contract;
        private String effect_img;
        /**
         * is_cancel, is_modify, is_inspect and frequency are typed Object. They can hold a
         * Boolean, a Number, a String or null, so readers must check the runtime type before
         * casting, or a ClassCastException follows.
         */
        private Object is_cancel;
        private Object is_modify;
        private Object is_inspect;
        private Object frequency;
        private String remark;
        private String remark_img;
        private String create_time;
        private String stage_time;
        /**
         * A String, not a boolean, and spelled with a capital E, unlike is_end in the order model.
         * Tests on it are text comparisons, and it is null until set.
         */
        private String is_End;
        /**
         * Null until set. getComment_list returns this same list reference, not a copy.
         */
        private List<CommentListBean> comment_list;

        public String getIs_End() {
            return is_End;
        }

        public void setIs_End(String is_End) {
            this.is_End = is_End;
        }

        public String getProgess_id() {
            return progess_id;
        }

        public void setProgess_id(String progess_id) {
            this.progess_id = progess_id;
        }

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

        public String getEffect_img() {
            return effect_img;
        }

        public void setEffect_img(String effect_img) {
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

        public Object getIs_inspect() {
            return is_inspect;
        }

        public void setIs_inspect(Object is_inspect) {
            this.is_inspect = is_inspect;
        }

        public Object getFrequency() {
            return frequency;
        }

        public void setFrequency(Object frequency) {
            this.frequency = frequency;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark_img() {
            return remark_img;
        }

        public void setRemark_img(String remark_img) {
            this.remark_img = remark_img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getStage_time() {
            return stage_time;
        }

        public void setStage_time(String stage_time) {
            this.stage_time = stage_time;
        }

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        @Override
        public String toString() {
            // Renders all fields in declaration order except that is_End sits just before
            // comment_list. The Object flags are printed bare through their own toString, and
            // comment_list expands each CommentListBean.
            return "ProgessListBean{" +
                    "progess_id='" + progess_id + '\'' +
                    ", order_no='" + order_no + '\'' +
                    ", stage_id=" + stage_id +
                    ", user_remark='" + user_remark + '\'' +
                    ", work_remark='" + work_remark + '\'' +
                    ", nail_contract='" + nail_contract + '\'' +
                    ", b_contract='" + b_contract + '\'' +
                    ", effect_img='" + effect_img + '\'' +
                    ", is_cancel=" + is_cancel +
                    ", is_modify=" + is_modify +
                    ", is_inspect=" + is_inspect +
                    ", frequency=" + frequency +
                    ", remark='" + remark + '\'' +
                    ", remark_img='" + remark_img + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", stage_time='" + stage_time + '\'' +
                    ", is_End='" + is_End + '\'' +
                    ", comment_list=" + comment_list +
                    '}';
        }
    }

    /**
     * A static nested class of the top-level model, so it is created as new
     * SupervisionProgessDEtailModel.CommentListBean() with no outer instance.
     */
    public static class CommentListBean {

        /**
         * A primitive int that reads 0 until set. Nothing limits its range.
         */
        private int review_grade;
        private String review_content;
        private String create_time;
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getReview_grade() {
            return review_grade;
        }

        public void setReview_grade(int review_grade) {
            this.review_grade = review_grade;
        }

        public String getReview_content() {
            return review_content;
        }

        public void setReview_content(String review_content) {
            this.review_content = review_content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        @Override
        public String toString() {
            // Prints id last even though it is declared last among the fields but accessed first.
            // For example, grade 5, content "ok", no create_time and id "7" give
            // CommentListBean{review_grade=5, review_content='ok', create_time='null', id='7'}.
            return "CommentListBean{" +
                    "review_grade=" + review_grade +
                    ", review_content='" + review_content + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }
}
