/*
 * Has only setters. The caller fills in each field as text, and the fields are read from outside
 * the class.
 */
package controller.newmodel;

/** Body of UserProcess/AddPaymentUser: one payment of an order's stage, as the pay sheet was handed it. */
public class PaymentUserModel {
    private String orderNo;
    /**
     * Text, not a number, so the amount goes out exactly as it was set, with no rounding or format
     * check here.
     */
    private String payAmount;
    private String paySubject;
    private String userID;
    private String executorID;
    private String stageID;
    private String payType;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPaySubject(String paySubject) {
        this.paySubject = paySubject;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setExecutorID(String executorID) {
        this.executorID = executorID;
    }

    public void setStageID(String stageID) {
        this.stageID = stageID;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
