/*
 * Holds one page of a company's case list together with the page count. The class has only getters
 * and nothing in it sets a field, so any field the answer lacks stays 0 or null. A caller should
 * check getCode and make sure getCase_list is not null before it walks the list.
 */
package controller.newmodel;

import java.util.List;

/** One page of a company's cases (code 0 on success). */
public class CompanyCaseListModel {

    private int code;
    private int pageCount;
    private List<CaseListBean> case_list;

    public int getCode() {
        return code;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<CaseListBean> getCase_list() {
        return case_list;
    }

    public static class CaseListBean {
        private String id;
        private String name;
        private String house_name;
        private String balcony;
        private String cover_bigimg;
        private String cover_smallimg;
        /**
         * The two scores are doubles, unlike the text fields around them, so a missing score reads
         * as 0.0 and never as null.
         */
        private double company_score;
        private double overseer_score;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getBalcony() {
            return balcony;
        }

        public String getCover_bigimg() {
            return cover_bigimg;
        }

        public String getCover_smallimg() {
            return cover_smallimg;
        }

        public double getCompany_score() {
            return company_score;
        }

        public double getOverseer_score() {
            return overseer_score;
        }
    }
}
