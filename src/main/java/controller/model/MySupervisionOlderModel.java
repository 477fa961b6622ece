/*
 * Models a response envelope whose data is a list of flat records, each holding ten string values,
 * alongside status and desc strings. Both classes are mutable holders filled through setters. No
 * value is parsed, validated or defaulted, so any absent key leaves its field null.
 */
package controller.model;

import java.util.List;

public class MySupervisionOlderModel {

    private String status;
    private String desc;
    /**
     * Here data is a list, unlike the single data object in the other envelopes. It is null when
     * absent, and getData returns the same list instance that setData stored.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MySupervisionOlderModel{" +
                "status='" + status + '\'' +
                ", desc='" + desc + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Holds nine upper-case names plus imgurl. MONEY and MARKET_PRICE are strings too, so adding
     * or comparing them needs a conversion such as new BigDecimal(...), which throws on null or
     * non-numeric text.
     */
    public static class DataBean {
        private String ADDRESS;
        private String CHECKNUM;
        private String FILENAME;
        private String ID;
        private String JLYS;
        private String MARKET_PRICE;
        private String MONEY;
        private String YHTX;
        private String YHXM;
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getCHECKNUM() {
            return CHECKNUM;
        }

        public void setCHECKNUM(String CHECKNUM) {
            this.CHECKNUM = CHECKNUM;
        }

        public String getFILENAME() {
            return FILENAME;
        }

        public void setFILENAME(String FILENAME) {
            this.FILENAME = FILENAME;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getJLYS() {
            return JLYS;
        }

        public void setJLYS(String JLYS) {
            this.JLYS = JLYS;
        }

        public String getMARKET_PRICE() {
            return MARKET_PRICE;
        }

        public void setMARKET_PRICE(String MARKET_PRICE) {
            this.MARKET_PRICE = MARKET_PRICE;
        }

        public String getMONEY() {
            return MONEY;
        }

        public void setMONEY(String MONEY) {
            this.MONEY = MONEY;
        }

        public String getYHTX() {
            return YHTX;
        }

        public void setYHTX(String YHTX) {
            this.YHTX = YHTX;
        }

        public String getYHXM() {
            return YHXM;
        }

        public void setYHXM(String YHXM) {
            this.YHXM = YHXM;
        }

        @Override
        public String toString() {
            // Fields print in declaration order, so imgurl appears last even though its accessors
            // come first in the class; nulls show as 'null' inside the quotes.
            return "DataBean{" +
                    "ADDRESS='" + ADDRESS + '\'' +
                    ", CHECKNUM='" + CHECKNUM + '\'' +
                    ", FILENAME='" + FILENAME + '\'' +
                    ", ID='" + ID + '\'' +
                    ", JLYS='" + JLYS + '\'' +
                    ", MARKET_PRICE='" + MARKET_PRICE + '\'' +
                    ", MONEY='" + MONEY + '\'' +
                    ", YHTX='" + YHTX + '\'' +
                    ", YHXM='" + YHXM + '\'' +
                    ", imgurl='" + imgurl + '\'' +
                    '}';
        }
    }
}
