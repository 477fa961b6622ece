/*
 * Holds one flat record of fourteen string values and does nothing beyond storing and returning
 * them. A mapper fills it through the setters, callers read it through the getters, and toString
 * renders it for output. The class-level annotation lets Jackson skip keys it cannot match.
 * Because every field is a String, the object can go through Java serialization as it is.
 */
package controller.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * With ignoreUnknown set, incoming JSON may carry extra keys; any key that matches none of these
 * properties is dropped instead of failing the whole parse.
 */
@JsonIgnoreProperties(ignoreUnknown =true)
public class MyDesignerDetailModel implements Serializable{

    /**
     * Each value is kept as the raw String received, including ones such as prices and deposit.
     * Nothing here parses or checks a value, so a missing key leaves its field null. A caller
     * doing new BigDecimal(getPrices()) must handle null and non-numeric text.
     */
    private String id;
    private String deposit;
    private String prices;
    private String yhxm;
    private String yhtx;
    private String mealname;
    private String phone;
    private String ordernumber;
    /**
     * These two mixed-case names are matched through their accessor pairs, so renaming
     * getMarket_PRICE or setFuture_PRICE changes which JSON key fills the field.
     */
    private String market_PRICE;
    private String future_PRICE;
    private String amountendtime;
    private String userid;
    private String area;
    private String xdtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getPrices() {
        return prices;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }

    public String getYhxm() {
        return yhxm;
    }

    public void setYhxm(String yhxm) {
        this.yhxm = yhxm;
    }

    public String getYhtx() {
        return yhtx;
    }

    public void setYhtx(String yhtx) {
        this.yhtx = yhtx;
    }

    public String getMealname() {
        return mealname;
    }

    public void setMealname(String mealname) {
        this.mealname = mealname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public String getMarket_PRICE() {
        return market_PRICE;
    }

    public void setMarket_PRICE(String market_PRICE) {
        this.market_PRICE = market_PRICE;
    }

    public String getFuture_PRICE() {
        return future_PRICE;
    }

    public void setFuture_PRICE(String future_PRICE) {
        this.future_PRICE = future_PRICE;
    }

    public String getAmountendtime() {
        return amountendtime;
    }

    public void setAmountendtime(String amountendtime) {
        this.amountendtime = amountendtime;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getXdtime() {
        return xdtime;
    }

    public void setXdtime(String xdtime) {
        this.xdtime = xdtime;
    }

    @Override
    public String toString() {
        // Nulls print inside the quotes, so an unset field and the literal text null look alike:
        // with only id set to 7, the output starts MyDesignerDetailModel{id='7', deposit='null'.
        return "MyDesignerDetailModel{" +
                "id='" + id + '\'' +
                ", deposit='" + deposit + '\'' +
                ", prices='" + prices + '\'' +
                ", yhxm='" + yhxm + '\'' +
                ", yhtx='" + yhtx + '\'' +
                ", mealname='" + mealname + '\'' +
                ", phone='" + phone + '\'' +
                ", ordernumber='" + ordernumber + '\'' +
                ", market_PRICE='" + market_PRICE + '\'' +
                ", future_PRICE='" + future_PRICE + '\'' +
                ", amountendtime='" + amountendtime + '\'' +
                ", userid='" + userid + '\'' +
                ", area='" + area + '\'' +
                ", xdtime='" + xdtime + '\'' +
                '}';
    }
}
