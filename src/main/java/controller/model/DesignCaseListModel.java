/*
 * Read-only holder of one page of a designer's shared cases: a status string, the total page count
 * and a data wrapper around the case list. No field has a setter, so values are only present when
 * filled from outside.
 */
package controller.model;

import java.util.List;

/** One page of a designer's shared cases. */
public class DesignCaseListModel {

    /**
     * An int that defaults to 0, so an unfilled model reads as zero pages rather than unknown.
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
        private List<DesignercaseshareBean> designercaseshare;

        public List<DesignercaseshareBean> getDesignercaseshare() {
            return designercaseshare;
        }

        /** One case: title, area in square metres, house type, style and cover picture path. */
        public static class DesignercaseshareBean {
            private String id;
            private String construction;
            /**
             * Area is text, for example "120", so sorting or summing needs a parse first.
             */
            private String area;
            private String house_type;
            private String style;
            private String imgurl;

            public String getId() {
                return id;
            }

            public String getConstruction() {
                return construction;
            }

            public String getArea() {
                return area;
            }

            public String getHouse_type() {
                return house_type;
            }

            public String getStyle() {
                return style;
            }

            public String getImgurl() {
                return imgurl;
            }
        }
    }
}
