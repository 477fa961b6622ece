/*
 * Carries seven String values that tie an order to a stage, a progess step, an executor and a
 * confirmation time, in a plain mutable holder with getters, setters and a toString. Every field
 * is a String, executorCount included, so no numeric parsing or checking happens here.
 */
package controller.newmodel;

public class DetermineTimeModel {

    private String orderNo;
    private String executorName;
    private String stageID;
    private String progessID;
    /**
     * Held as text: a count of 3 is stored as "3" and must be parsed by the caller before any
     * arithmetic.
     */
    private String executorCount;
    private String executorImg;
    private String confirmTime;

    public String getProgessID() {
        return progessID;
    }

    public void setProgessID(String progessID) {
        this.progessID = progessID;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getExecutorName() {
        return executorName;
    }

    public void setExecutorName(String executorName) {
        this.executorName = executorName;
    }

    public String getStageID() {
        return stageID;
    }

    public void setStageID(String stageID) {
        this.stageID = stageID;
    }

    public String getExecutorCount() {
        return executorCount;
    }

    public void setExecutorCount(String executorCount) {
        this.executorCount = executorCount;
    }

    public String getExecutorImg() {
        return executorImg;
    }

    public void setExecutorImg(String executorImg) {
        this.executorImg = executorImg;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    @Override
    public String toString() {
        // Quotes every value, since all fields are Strings; a fresh instance prints each one as
        // 'null'.
        return "DetermineTimeModel{" +
                "orderNo='" + orderNo + '\'' +
                ", executorName='" + executorName + '\'' +
                ", stageID='" + stageID + '\'' +
                ", progessID='" + progessID + '\'' +
                ", executorCount='" + executorCount + '\'' +
                ", executorImg='" + executorImg + '\'' +
                ", confirmTime='" + confirmTime + '\'' +
                '}';
    }
}
