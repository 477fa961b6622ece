package controller.model;

import java.util.List;

/** Construction stages of the company's technology page. */
public class CompanyTechModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One stage: its id, name and the number of crafts. */
    public static class DataBean {
        private String id;
        private String stage;
        private String craftcount;

        public String getId() {
            return id;
        }

        public String getStage() {
            return stage;
        }

        public String getCraftcount() {
            return craftcount;
        }
    }
}
