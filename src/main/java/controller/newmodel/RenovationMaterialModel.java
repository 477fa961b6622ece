/*
 * Holds only a cover picture for each case of an area, which is enough to show thumbnails and
 * nothing more.
 */
package controller.newmodel;

import java.util.List;

/** Renovation cases of an area. */
public class RenovationMaterialModel {

    private int code;
    private List<CaseListBean> case_list;

    public int getCode() {
        return code;
    }

    public List<CaseListBean> getCase_list() {
        return case_list;
    }

    /** One case. */
    public static class CaseListBean {
        /**
         * Null when the case has no cover. The caller decides what to show in its place.
         */
        private String cover_img;

        public String getCover_img() {
            return cover_img;
        }
    }
}
