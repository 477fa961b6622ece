/*
 * Carries ten text values in one mutable bean, each in a private String field with a getter and
 * setter, all printed together by toString. Every field is a String, including ones whose names
 * suggest ids, types or flags, so nothing here parses or range-checks a value and each stays null
 * until set.
 */
package controller.newmodel;

public class EngineeringModel {
    private String orderNo;
    private String stageID;
    private String executorName;
    private String workRemark;
    private String nailContract;
    private String bContract;
    private String effectImg;
    private String progessID;
    private String executorType;
    /**
     * Held as a String even though the name reads like a flag, so any text is accepted and an
     * unset value is null rather than false.
     */
    private String is_modify;

    public String getIs_modify() {
        return is_modify;
    }

    public void setIs_modify(String is_modify) {
        this.is_modify = is_modify;
    }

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

    public String getExecutorName() {
        return executorName;
    }

    public void setExecutorName(String executorName) {
        this.executorName = executorName;
    }

    public String getWorkRemark() {
        return workRemark;
    }

    public void setWorkRemark(String workRemark) {
        this.workRemark = workRemark;
    }

    public String getNailContract() {
        return nailContract;
    }

    public void setNailContract(String nailContract) {
        this.nailContract = nailContract;
    }

    /**
     * The accessor names keep the field's lowercase b right after get and set, so the methods to
     * call are getbContract and setbContract, not getBContract.
     */
    public String getbContract() {
        return bContract;
    }

    public void setbContract(String bContract) {
        this.bContract = bContract;
    }

    public String getEffectImg() {
        return effectImg;
    }

    public void setEffectImg(String effectImg) {
        this.effectImg = effectImg;
    }

    /**
     * With no setters called every entry prints as 'null' inside single quotes, for example
     * orderNo='null', since all ten fields are Strings.
     */
    @Override
    public String toString() {
        return "EngineeringModel{" +
                "orderNo='" + orderNo + '\'' +
                ", stageID='" + stageID + '\'' +
                ", executorName='" + executorName + '\'' +
                ", workRemark='" + workRemark + '\'' +
                ", nailContract='" + nailContract + '\'' +
                ", bContract='" + bContract + '\'' +
                ", effectImg='" + effectImg + '\'' +
                ", progessID='" + progessID + '\'' +
                ", executorType='" + executorType + '\'' +
                ", is_modify='" + is_modify + '\'' +
                '}';
    }
}
