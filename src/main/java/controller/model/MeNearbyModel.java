/*
 * Holds one page of nearby companies with a text status, a text total page count and a list of
 * company beans. Callers read getData() and then each bean's getters, since no setter exists.
 */
package controller.model;

import java.util.List;

/** A page of nearby companies. */
public class MeNearbyModel {

    private String status;
    private String totalPage;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One company with its counts of designers, foremen, supervisors and praises. */
    public static class DataBean {

        private String id;
        private String title;
        private String address;
        /**
         * shejishi, gongzhang, jianli and haoping are counts carried as strings. A value such as
         * "12" must be parsed before adding or sorting, and null stands for a field that was never
         * set.
         */
        private String shejishi;
        private String gongzhang;
        private String jianli;
        private String haoping;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getShejishi() {
            return shejishi;
        }

        public String getGongzhang() {
            return gongzhang;
        }

        public String getJianli() {
            return jianli;
        }

        public String getHaoping() {
            return haoping;
        }
    }
}
