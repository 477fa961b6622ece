/*
 * Holds a status, a description and one nested DataBean of profile text. A caller reads getData()
 * and then the bean's getters. The class has no setters and no constructor besides the default, so
 * every field stays null unless something outside the class fills it.
 */
package controller.model;

/** A designer's own profile, as read and as saved. */
public class DesingerPersonModel {

    private String status;
    private String desc;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * All five profile values are kept as text, including the charge and the working years, so
         * any arithmetic on them needs parsing first.
         */
        private String design_charge;
        private String working_years;
        private String style;
        private String house;
        private String self_introduction;

        public String getDesign_charge() {
            return design_charge;
        }

        public String getWorking_years() {
            return working_years;
        }

        public String getStyle() {
            return style;
        }

        public String getHouse() {
            return house;
        }

        public String getSelf_introduction() {
            return self_introduction;
        }
    }
}
