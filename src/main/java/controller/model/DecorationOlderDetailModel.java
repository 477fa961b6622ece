package controller.model;

import java.util.List;

/** Detail of a decoration order: counts of the requirement sheets and the order's flow. */
public class DecorationOlderDetailModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String yixuqiudan;
        private String yicount;
        private String jiaxuqiudan;
        private String jiacount;
        private List<CirculationBean> circulation;

        public String getYixuqiudan() {
            return yixuqiudan;
        }

        public String getYicount() {
            return yicount;
        }

        public String getJiaxuqiudan() {
            return jiaxuqiudan;
        }

        public String getJiacount() {
            return jiacount;
        }

        public List<CirculationBean> getCirculation() {
            return circulation;
        }

        /** One step of the order's flow; callers only keep the list. */
        public static class CirculationBean {
        }
    }
}
