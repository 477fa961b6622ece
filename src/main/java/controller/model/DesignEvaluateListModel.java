/*
 * Read-only holder of one comments page about a designer: status, total page count, and a data
 * wrapper holding two separate lists, one of per-service-type comment counts and one of the
 * comments themselves. Nothing ties the two lists together by position.
 */
package controller.model;

import java.util.List;

/** One page of comments on a designer: counts per service type and the comments. */
public class DesignEvaluateListModel {

    /**
     * Defaults to 0 when unfilled, since it is a primitive int.
     */
    private int totalPage;
    private String status;
    private DataBean data;

    public int getTotalPage() {
        return totalPage;
    }

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ServiceTypeBean> service_type;
        private List<UserpingjiacontentBean> userpingjiacontent;

        public List<ServiceTypeBean> getService_type() {
            return service_type;
        }

        public List<UserpingjiacontentBean> getUserpingjiacontent() {
            return userpingjiacontent;
        }

        /** A service type and how many comments it has. */
        public static class ServiceTypeBean {
            private String service_type;
            /**
             * An int here, unlike the other counts in these models, which are strings; it defaults
             * to 0.
             */
            private int count;

            public String getService_type() {
                return service_type;
            }

            public int getCount() {
                return count;
            }
        }

        /** One comment; star_level is text such as "4.5". */
        public static class UserpingjiacontentBean {
            private String userphone;
            private String pingjiacontent;
            private String pingjiatime;
            /**
             * Must be parsed before numeric use: Float.parseFloat("4.5") gives 4.5f, while empty
             * or non-numeric text throws NumberFormatException.
             */
            private String star_level;
            private String imgurl;

            public String getUserphone() {
                return userphone;
            }

            public String getPingjiacontent() {
                return pingjiacontent;
            }

            public String getPingjiatime() {
                return pingjiatime;
            }

            public String getStar_level() {
                return star_level;
            }

            public String getImgurl() {
                return imgurl;
            }
        }
    }
}
