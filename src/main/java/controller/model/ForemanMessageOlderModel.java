/*
 * Holds one record as flat String fields that either Jackson or Gson can fill: Jackson through the
 * class-level annotation and the accessors, Gson through its field rules and the SerializedName
 * annotations. Two keys are split across paired fields, a transient one reached by the plain
 * accessors and an X-suffixed one for Gson, so which getter holds the value depends on which
 * library read the data. The class is Serializable, and Java serialization also skips the
 * transient pair.
 */
package controller.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Makes Jackson skip JSON keys that have no matching property instead of failing the whole read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ForemanMessageOlderModel implements Serializable {

    private String id;
    private String userid;
    private String area;
    private String xdtime;
    private String mealname;
    private String phone;
    private String yhxm;
    private String market_PRICE;
    private String future_PRICE;
    /**
     * Marked transient, so Java serialization writes no value for it and an object read back that
     * way has it null even if it was set before writing; yhtx below behaves the same.
     */
    private transient String amountendtime;
    private String enteringtime;
    private String ordernumber;
    private transient String yhtx;
    private String ttype;
    private String rar;
    /**
     * Gson reads this annotation and binds the key amountendtime here; the transient twin above is
     * skipped by Gson, so the key has one field. Jackson does not read it and goes by the accessor
     * name instead. yhtxX below follows the same arrangement with the key yhtx.
     */
    @SerializedName("amountendtime")
    private String amountendtimeX;
    @SerializedName("yhtx")
    private String yhtxX;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getFuture_PRICE() {
        return future_PRICE;
    }

    public void setFuture_PRICE(String future_PRICE) {
        this.future_PRICE = future_PRICE;
    }

    /**
     * After a Gson read this returns null, because the amountendtime key went into amountendtimeX;
     * code that may receive objects filled by either library should check both getters.
     */
    public String getAmountendtime() {
        return amountendtime;
    }

    public void setAmountendtime(String amountendtime) {
        this.amountendtime = amountendtime;
    }

    public String getEnteringtime() {
        return enteringtime;
    }

    public void setEnteringtime(String enteringtime) {
        this.enteringtime = enteringtime;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public String getYhtx() {
        return yhtx;
    }

    public void setYhtx(String yhtx) {
        this.yhtx = yhtx;
    }

    public String getTtype() {
        return ttype;
    }

    public void setTtype(String ttype) {
        this.ttype = ttype;
    }

    public String getRar() {
        return rar;
    }

    public void setRar(String rar) {
        this.rar = rar;
    }

    /**
     * When Jackson writes this object it emits a key named amountendtimeX from this getter next to
     * amountendtime from getAmountendtime, since it does not apply the SerializedName mapping.
     */
    public String getAmountendtimeX() {
        return amountendtimeX;
    }

    public void setAmountendtimeX(String amountendtimeX) {
        this.amountendtimeX = amountendtimeX;
    }

    public String getYhtxX() {
        return yhtxX;
    }

    public void setYhtxX(String yhtxX) {
        this.yhtxX = yhtxX;
    }

    @Override
    public String toString() {
        // Prints both members of each pair, so after a Gson read amountendtime='null' sits next to
        // a filled amountendtimeX, and after a Jackson read the pattern is reversed.
        return "ForemanMessageOlderModel{" +
                "id='" + id + '\'' +
                ", userid='" + userid + '\'' +
                ", area='" + area + '\'' +
                ", xdtime='" + xdtime + '\'' +
                ", mealname='" + mealname + '\'' +
                ", phone='" + phone + '\'' +
                ", yhxm='" + yhxm + '\'' +
                ", market_PRICE='" + market_PRICE + '\'' +
                ", future_PRICE='" + future_PRICE + '\'' +
                ", amountendtime='" + amountendtime + '\'' +
                ", enteringtime='" + enteringtime + '\'' +
                ", ordernumber='" + ordernumber + '\'' +
                ", yhtx='" + yhtx + '\'' +
                ", ttype='" + ttype + '\'' +
                ", rar='" + rar + '\'' +
                ", amountendtimeX='" + amountendtimeX + '\'' +
                ", yhtxX='" + yhtxX + '\'' +
                '}';
    }
}
