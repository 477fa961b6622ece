/*
 * Groups six string fields in one mutable object: order number, stage id, remark, remark image
 * URL, progess id and executor type. Each setter stores the value it is given, and each getter
 * returns it unchanged, with no checks or conversion. toString renders all six fields for logging.
 */
package controller.newmodel;

public class ModifyStageModel {
    private String orderNo;//订单编号
    private String stageID;//阶段id
    private String remark;//备注
    private String remarkImg;//备注图url
    private String progessID;//工序id
    /**
     * Any string is stored here, including null; nothing in this class limits it to the three
     * listed codes.
     */
    private String executorType;//参与人身份类型 0.装修公司 1.设计师 2.管家
    public String getProgessID() {
        return progessID;
    }

    public void setProgessID(String progessID) {
        this.progessID = progessID;
    }

    public String getExecutorType() {
        return executorType;
    }

    public void setExecutorType(String executorType) {
        this.executorType = executorType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStageID() {
        return stageID;
    }

    public void setStageID(String stageID) {
        this.stageID = stageID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemarkImg() {
        return remarkImg;
    }

    public void setRemarkImg(String remarkImg) {
        this.remarkImg = remarkImg;
    }

    @Override
    public String toString() {
        // Every field is printed inside single quotes, so a null field shows as 'null'. For
        // example, orderNo "A1" with the rest unset gives ModifyStageModel{orderNo='A1',
        // stageID='null', ...}.
        return "ModifyStageModel{" +
                "orderNo='" + orderNo + '\'' +
                ", stageID='" + stageID + '\'' +
                ", remark='" + remark + '\'' +
                ", remarkImg='" + remarkImg + '\'' +
                ", progessID='" + progessID + '\'' +
                ", executorType='" + executorType + '\'' +
                '}';
    }
}
