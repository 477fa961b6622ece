/*
 * Holds an order number, a house area and three amounts, all as Strings, in a mutable holder whose
 * toString reports all five.
 */
package controller.newmodel;

public class DetermineTotalModel {
    /**
     * Declared before the fields it reads, which Java permits; it reads each field's current value
     * at call time, so a fresh instance prints every entry as 'null'.
     */
    @Override
    public String toString() {
        return "DetermineTotalModel{" +
                "orderNo='" + orderNo + '\'' +
                ", houseArea='" + houseArea + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", packageAmount='" + packageAmount + '\'' +
                ", depositAmount='" + depositAmount + '\'' +
                '}';
    }

    private String orderNo;
    private String houseArea;
    /**
     * The amounts and the area are Strings, so a value like 120.5 arrives as text; nothing here
     * parses it or checks that totalAmount relates to packageAmount or depositAmount.
     */
    private String totalAmount;

    public String getPackageAmount() {
        return packageAmount;
    }

    public void setPackageAmount(String packageAmount) {
        this.packageAmount = packageAmount;
    }

    /**
     * Field declarations are interleaved with the accessors; where they are placed does not affect
     * behaviour.
     */
    private String packageAmount;

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    private String depositAmount;


    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
