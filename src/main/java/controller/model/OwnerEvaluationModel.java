package controller.model;

import java.util.List;

/** Summary of owners' ratings: praise rate and counts per service type. */
public class OwnerEvaluationModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String feedback_rate;
        private List<ServiceTypeBean> service_type;

        public String getFeedback_rate() {
            return feedback_rate;
        }

        public List<ServiceTypeBean> getService_type() {
            return service_type;
        }

        /** One service type and its number of ratings. */
        public static class ServiceTypeBean {

            private String service_type;
            private String count;

            public String getService_type() {
                return service_type;
            }

            public String getCount() {
                return count;
            }
        }
    }
}
