/*
 * Wraps one DataBean of seven free-text String fields together with status and desc, in the same
 * outer shape as ForemanDetailModel but with a flat inner bean and nothing nested below it.
 * Setters store values without checks, and toString prints the inner bean through its own
 * toString.
 */
package controller.model;

public class ForemanPersonModel {

    /**
     * Starts null, so getData returns null until setData runs, and toString prints data=null in
     * that state rather than throwing.
     */
    private DataBean data;
    private String status;
    private String desc;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "ForemanPersonModel{" +
                "data=" + data +
                ", status='" + status + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }

    /**
     * Shares its simple name with the DataBean types nested in ForemanDetailModel and
     * ForemanModel, so code using more than one must qualify it. Four of its field names also
     * appear in ForemanDetailModel's IntroBean, but nothing copies between the two types.
     */
    public static class DataBean {

        private String characteristic;
        private String construction_area;
        private String construction_team;
        private String id;
        private String native_place;
        private String self_introduction;
        /**
         * working_years is a String, so an empty or non-numeric value is kept as is and any
         * numeric use needs parsing by the caller.
         */
        private String working_years;

        public String getCharacteristic() {
            return characteristic;
        }

        public void setCharacteristic(String characteristic) {
            this.characteristic = characteristic;
        }

        public String getConstruction_area() {
            return construction_area;
        }

        public void setConstruction_area(String construction_area) {
            this.construction_area = construction_area;
        }

        public String getConstruction_team() {
            return construction_team;
        }

        public void setConstruction_team(String construction_team) {
            this.construction_team = construction_team;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNative_place() {
            return native_place;
        }

        public void setNative_place(String native_place) {
            this.native_place = native_place;
        }

        public String getSelf_introduction() {
            return self_introduction;
        }

        public void setSelf_introduction(String self_introduction) {
            this.self_introduction = self_introduction;
        }

        public String getWorking_years() {
            return working_years;
        }

        public void setWorking_years(String working_years) {
            this.working_years = working_years;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "characteristic='" + characteristic + '\'' +
                    ", construction_area='" + construction_area + '\'' +
                    ", construction_team='" + construction_team + '\'' +
                    ", id='" + id + '\'' +
                    ", native_place='" + native_place + '\'' +
                    ", self_introduction='" + self_introduction + '\'' +
                    ", working_years='" + working_years + '\'' +
                    '}';
        }
    }
}
