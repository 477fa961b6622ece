/*
 * Holds the details of one order record as eleven independent fields: nine strings and two typed
 * Object. Setters store what they are given and getters return it unchanged, so the class does no
 * parsing, formatting or validation. toString concatenates every field into a single line for
 * logging.
 */
package controller.newmodel;

public class MySupervisionOlderDetailModel {
    private String yhxm; // 用户姓名
    /**
     * Kept as text, not a number. Any arithmetic needs the caller to parse it first, and
     * Double.parseDouble throws NumberFormatException on non-numeric text.
     */
    private String market_PRICE;//市场价

    private String ordernumber;  // 订单编号
    /**
     * Typed Object, so it accepts any value and is null until set; callers must check the runtime
     * type and cast before using it.
     */
    private Object checktime;
    private String yddh;
    private String area;
    private String address;
    /**
     * Also typed Object. A caller must know the runtime type it holds before casting, and toString
     * prints it through its own toString without quotes.
     */
    private Object prices;
    private String checknum;
    private String xdtime;
    private String yhtx;

    public String getYhxm() {
        return yhxm;
    }

    public void setYhxm(String yhxm) {
        this.yhxm = yhxm;
    }

    public String getMarket_PRICE() {
        return market_PRICE;
    }

    public void setMarket_PRICE(String market_PRICE) {
        this.market_PRICE = market_PRICE;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public Object getChecktime() {
        return checktime;
    }

    public void setChecktime(Object checktime) {
        this.checktime = checktime;
    }

    public String getYddh() {
        return yddh;
    }

    public void setYddh(String yddh) {
        this.yddh = yddh;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Object getPrices() {
        return prices;
    }

    public void setPrices(Object prices) {
        this.prices = prices;
    }

    public String getChecknum() {
        return checknum;
    }

    public void setChecknum(String checknum) {
        this.checknum = checknum;
    }

    public String getXdtime() {
        return xdtime;
    }

    public void setXdtime(String xdtime) {
        this.xdtime = xdtime;
    }

    public String getYhtx() {
        return yhtx;
    }

    public void setYhtx(String yhtx) {
        this.yhtx = yhtx;
    }

    @Override
    public String toString() {
        // String fields are shown in single quotes, while checktime and prices are printed bare,
        // so an unset Object field appears as "checktime=null" rather than "checktime='null'".
        return "MySupervisionOlderDetailModel{" +
                "yhxm='" + yhxm + '\'' +
                ", market_PRICE='" + market_PRICE + '\'' +
                ", ordernumber='" + ordernumber + '\'' +
                ", checktime=" + checktime +
                ", yddh='" + yddh + '\'' +
                ", area='" + area + '\'' +
                ", address='" + address + '\'' +
                ", prices=" + prices +
                ", checknum='" + checknum + '\'' +
                ", xdtime='" + xdtime + '\'' +
                ", yhtx='" + yhtx + '\'' +
                '}';
    }
}
