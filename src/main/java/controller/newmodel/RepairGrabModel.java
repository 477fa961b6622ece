/*
 * Carries one repair ID together with the ID, name and phone of an executor as four independent
 * String fields, each starting as null. Setters store whatever they receive without checks, and
 * toString lists all four in declaration order for logging.
 */
package controller.newmodel;

/**
 * 维修抢单
 */

public class RepairGrabModel {
    private String repairID;
    private String executorID;
    private String executorName;
    private String executorphone;

    public String getExecutorID() {
        return executorID;
    }

    public void setExecutorID(String executorID) {
        this.executorID = executorID;
    }

    public String getExecutorName() {
        return executorName;
    }

    public void setExecutorName(String executorName) {
        this.executorName = executorName;
    }

    public String getExecutorphone() {
        return executorphone;
    }

    public void setExecutorphone(String executorphone) {
        this.executorphone = executorphone;
    }

    public String getRepairID() {
        return repairID;
    }

    public void setRepairID(String repairID) {
        this.repairID = repairID;
    }

    @Override
    public String toString() {
        // Field order here follows declaration rather than the getter order above, so repairID
        // comes first.
        return "RepairGrabModel{" +
                "repairID='" + repairID + '\'' +
                ", executorID='" + executorID + '\'' +
                ", executorName='" + executorName + '\'' +
                ", executorphone='" + executorphone + '\'' +
                '}';
    }
}
