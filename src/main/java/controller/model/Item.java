package controller.model;

import java.util.List;

/** One product row of a company's technology section: its name, id and optional sub-entries. */
public class Item {

    private String name;
    private String id;
    private List<DataBean> data;

    public Item(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One sub-entry: an id and a product name. */
    public static class DataBean {

        private String id;
        private String productname;

        public void setId(String id) {
            this.id = id;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }
    }
}
