package controller.model;

/** Request body that cancels one stage of an order. */
public class CancelOrderModel {

    private String orderNo;
    private String stageID;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStageID(String stageID) {
        this.stageID = stageID;
    }
}
