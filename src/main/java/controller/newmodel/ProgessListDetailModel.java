/*
 * Models a progress result three levels deep. The top object holds a code, a message, the newest
 * progress text, two contract fields, two counts and progess_list. Each ProgessListBean groups
 * StageListBean entries under an id and a name, and each StageListBean holds one stage record with
 * remarks, images, flags and times plus its own comment_list of CommentListBean. All four classes
 * are mutable holders with no validation. Each toString nests the one below it through the lists,
 * so printing the top object prints the whole tree.
 */
package controller.newmodel;

import java.util.List;

/**
 * 查询施工过程进度
 */
public class ProgessListDetailModel {
    /**
     * Reads 0 when unset, the same as a received 0.
     */
    private int code;
    /**
     * Kept as raw text. Nothing here ties it to any entry of progess_list.
     */
    private String newest_progess;
    private String nail_contract;
    /**
     * Both contract fields are strings with no format checked.
     */
    private String b_contract;
    /**
     * The two counts are ints here but Strings in ProgessListModel, so values moved between the
     * two need conversion.
     */
    private int nail_number;
    private int b_number;
    private String msg;
    /**
     * This is null until set. Each entry is one group of stages.
     */
    private List<ProgessListBean> progess_list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getNewest_progess() {
        return newest_progess;
    }

    public void setNewest_progess(String newest_progess) {
        this.newest_progess = newest_progess;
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
        // The setter stores the caller's list reference, not a copy.
        this.progess_list = progess_list;
    }

    @Override
    public String toString() {
        // This calls the list's toString, which calls ProgessListBean.toString for each entry and
        // in turn StageListBean and CommentListBean. Output size grows with every stage and
        // comment.
        return "ProgessListDetailModel{" +
                "code=" + code +
                ", newest_progess='" + newest_progess + '\'' +
                ", nail_contract='" + nail_contract + '\'' +
                ", b_contract='" + b_contract + '\'' +
                ", nail_number=" + nail_number +
                ", b_number=" + b_number +
                ", msg='" + msg + '\'' +
                ", progess_list=" + progess_list +
                '}';
    }

    /**
     * A named group of stages. id is an int, and stage_list here is a list, not the int field of
     * the same name on StageListBean.
     */
    public static class ProgessListBean {
        private int id;
        private String name;
        private List<StageListBean> stage_list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<StageListBean> getStage_list() {
            return stage_list;
        }

        public void setStage_list(List<StageListBean> stage_list) {
            this.stage_list = stage_list;
        }

        @Override
        public String toString() {
            return "ProgessListBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", stage_list=" + stage_list +
                    '}';
        }

        /**
         * One stage record. It carries its own order_no and contract fields, named like those on
         * the top object; this class does not keep them in step.
         */
        public static class StageListBean {
            /**
             * A single int, despite the list of the same name one level up.
             */
            private int stage_list;
            private String progess_id;
            private String order_no;
            /**
             * The stage's int id, separate from the text progess_id.
             */
            private int stage_id;
            private String user_remark;
            private String work_remark;
            private String nail_contract;
            private String b_contract;
            /**
             * This is a String here but an Object in ProgessListModel.ProgessListBean, so code
             * handling both must convert.
             */
            private String effect_img;
            /**
             * This field is typed Object, so any value type can be stored. Callers must check the
             * runtime type before casting, and null covers the unset case.
             */
            private Object is_cancel;
            /**
             * Unlike is_cancel and is_inspect, this flag is a primitive int, so it reads 0 when
             * unset.
             */
            private int is_modify;
            private Object is_inspect;
            /**
             * Also typed Object; no type or unit is defined here.
             */
            private Object frequency;
            private String remark;
            private String remark_img;
            private String create_time;
            /**
             * Raw text with no parsing, like create_time.
             */
            private String stage_time;//完成时间

            /**
             * This is null until set. Entries are the stage's comments, and each is printed in
             * full by toString.
             */
            private List<CommentListBean>comment_list;//评论列表

            public int getStage_list() {
                return stage_list;
            }

            public void setStage_list(int stage_list) {
                this.stage_list = stage_list;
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

            public int isIs_modify() {
                return is_modify;
            }

            public void setIs_modify(int is_modify) {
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

            /**
             * Returns the stored list itself, so changes made through it show in this stage.
             */
            public List<CommentListBean> getComment_list() {
                return comment_list;
            }

            public void setComment_list(List<CommentListBean> comment_list) {
                this.comment_list = comment_list;
            }

            @Override
            public String toString() {
                // remark and remark_img appear unquoted while the other text fields are quoted.
                // The Object fields print through their own toString.
                return "StageListBean{" +
                        "stage_list=" + stage_list +
                        ", progess_id='" + progess_id + '\'' +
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
                        ", remark=" + remark +
                        ", remark_img=" + remark_img +
                        ", create_time='" + create_time + '\'' +
                        ", stage_time='" + stage_time + '\'' +
                        ", comment_list=" + comment_list +
                        '}';
            }

            /**
             * One comment on a stage. review_grade is an int here while OrderCommentModel keeps
             * its grade as a String, and id is text.
             */
            public static class CommentListBean {
                /**
                 * Reads 0 when unset, which matches a received 0.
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
                    // An unset grade shows as review_grade=0, and unset text shows as null in
                    // quotes. With grade 5 and nothing else set, the output is
                    // CommentListBean{review_grade=5, review_content='null', create_time='null',
                    // id='null'}.
                    return "CommentListBean{" +
                            "review_grade=" + review_grade +
                            ", review_content='" + review_content + '\'' +
                            ", create_time='" + create_time + '\'' +
                            ", id='" + id + '\'' +
                            '}';
                }
            }
        }
    }
}
