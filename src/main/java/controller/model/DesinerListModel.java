package controller.model;

/** Designer order list; callers only name the order entry. */
public class DesinerListModel {

    /** One order: owner's avatar, address and name, estimated price, paid money and effect picture. */
    public static class DataBean {
        private String YHTX;
        private String ADDRESS;
        private String YHXM;
        private String FUTURE_PRICE;
        private String MONEY;
        private String effect;

        public String getYHTX() {
            return YHTX;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public String getYHXM() {
            return YHXM;
        }

        public String getFUTURE_PRICE() {
            return FUTURE_PRICE;
        }

        public String getMONEY() {
            return MONEY;
        }

        public String getEffect() {
            return effect;
        }
    }
}
