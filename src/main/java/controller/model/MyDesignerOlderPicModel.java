/*
 * Models a response envelope made of status and desc strings next to a data object that groups
 * three lists of entries. The three entry classes, YBean, JBean and EffectBean, carry the same
 * four string fields but are separate types, one per list. All classes are mutable holders filled
 * through setters. Their toString methods chain downward, so printing the outer object prints
 * every list and every entry.
 */
package controller.model;

import java.util.List;

public class MyDesignerOlderPicModel {

    /**
     * Null when the payload has no data key, so callers must check it before reaching any list;
     * status and desc are likewise unparsed strings.
     */
    private DataBean data;
    private String status;
    private String desc;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        // Calls DataBean.toString, which calls List.toString and each entry's toString, so the
        // whole tree ends up in one string; data itself is not quoted, so a null data prints as
        // bare null.
        return "MyDesignerOlderPicModel{" +
                "data=" + data +
                ", status='" + status + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }

    /**
     * Each list may be null if its key is absent, or empty if it holds []. The getters return the
     * stored list itself, so edits made through a returned list change this object.
     */
    public static class DataBean {
        private List<EffectBean> effect;
        private List<JBean> j;
        private List<YBean> y;

        public List<EffectBean> getEffect() {
            return effect;
        }

        public void setEffect(List<EffectBean> effect) {
            this.effect = effect;
        }

        public List<JBean> getJ() {
            return j;
        }

        public void setJ(List<JBean> j) {
            this.j = j;
        }

        public List<YBean> getY() {
            return y;
        }

        public void setY(List<YBean> y) {
            this.y = y;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "effect=" + effect +
                    ", j=" + j +
                    ", y=" + y +
                    '}';
        }

        /**
         * YBean, JBean and EffectBean have identical fields but are distinct classes. An entry
         * from one list cannot go into another without copying, and editing one class leaves the
         * other two unchanged.
         */
        public static class YBean {

            /**
             * All four fields arrive as strings, countatt and CREATTIME included; any numeric use
             * needs a parse by the caller, and Integer.parseInt throws NumberFormatException on
             * null or non-digit text.
             */
            private String FILENAME;
            private String ITEMTYPE;
            private String countatt;
            private String CREATTIME;

            public String getFILENAME() {
                return FILENAME;
            }

            public void setFILENAME(String FILENAME) {
                this.FILENAME = FILENAME;
            }

            public String getITEMTYPE() {
                return ITEMTYPE;
            }

            public void setITEMTYPE(String ITEMTYPE) {
                this.ITEMTYPE = ITEMTYPE;
            }

            public String getCountatt() {
                return countatt;
            }

            public void setCountatt(String countatt) {
                this.countatt = countatt;
            }

            public String getCREATTIME() {
                return CREATTIME;
            }

            public void setCREATTIME(String CREATTIME) {
                this.CREATTIME = CREATTIME;
            }

            @Override
            public String toString() {
                return "YBean{" +
                        "FILENAME='" + FILENAME + '\'' +
                        ", ITEMTYPE='" + ITEMTYPE + '\'' +
                        ", countatt='" + countatt + '\'' +
                        ", CREATTIME='" + CREATTIME + '\'' +
                        '}';
            }
        }

        /**
         * Same four-field shape as YBean, kept as its own type so that the j list is typed by it.
         */
        public static class JBean {

            private String FILENAME;
            private String ITEMTYPE;
            private String countatt;
            private String CREATTIME;

            public String getFILENAME() {
                return FILENAME;
            }

            public void setFILENAME(String FILENAME) {
                this.FILENAME = FILENAME;
            }

            public String getITEMTYPE() {
                return ITEMTYPE;
            }

            public void setITEMTYPE(String ITEMTYPE) {
                this.ITEMTYPE = ITEMTYPE;
            }

            public String getCountatt() {
                return countatt;
            }

            public void setCountatt(String countatt) {
                this.countatt = countatt;
            }

            public String getCREATTIME() {
                return CREATTIME;
            }

            public void setCREATTIME(String CREATTIME) {
                this.CREATTIME = CREATTIME;
            }

            @Override
            public String toString() {
                return "JBean{" +
                        "FILENAME='" + FILENAME + '\'' +
                        ", ITEMTYPE='" + ITEMTYPE + '\'' +
                        ", countatt='" + countatt + '\'' +
                        ", CREATTIME='" + CREATTIME + '\'' +
                        '}';
            }
        }

        /**
         * Third copy of the same shape; its toString differs from the other two only in the
         * EffectBean prefix, which is what tells the three kinds apart in printed output.
         */
        public static class EffectBean {

            private String FILENAME;
            private String ITEMTYPE;
            private String countatt;
            private String CREATTIME;

            public String getFILENAME() {
                return FILENAME;
            }

            public void setFILENAME(String FILENAME) {
                this.FILENAME = FILENAME;
            }

            public String getITEMTYPE() {
                return ITEMTYPE;
            }

            public void setITEMTYPE(String ITEMTYPE) {
                this.ITEMTYPE = ITEMTYPE;
            }

            public String getCountatt() {
                return countatt;
            }

            public void setCountatt(String countatt) {
                this.countatt = countatt;
            }

            public String getCREATTIME() {
                return CREATTIME;
            }

            public void setCREATTIME(String CREATTIME) {
                this.CREATTIME = CREATTIME;
            }

            @Override
            public String toString() {
                return "EffectBean{" +
                        "FILENAME='" + FILENAME + '\'' +
                        ", ITEMTYPE='" + ITEMTYPE + '\'' +
                        ", countatt='" + countatt + '\'' +
                        ", CREATTIME='" + CREATTIME + '\'' +
                        '}';
            }
        }
    }
}
