package controller.model;

/** Whether a professional is already booked (qiangdingstatus "N" = free). */
public class InitParamModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String qiangdingstatus;

        public String getQiangdingstatus() {
            return qiangdingstatus;
        }
    }
}
