package controller.model;

import java.util.List;

/** Crafts of one construction stage. */
public class CompanyTechDetailModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One craft: its id and product name. */
    public static class DataBean {
        private String id;
        private String productname;

        public String getId() {
            return id;
        }

        public String getProductname() {
            return productname;
        }
    }
}
