/*
 * Groups the free-text details of a repair request (login, owner, location, house, content, image
 * and company number) into nine String fields with matching getters and setters. Nothing is parsed
 * or checked: houseArea is kept as text, and every field stays null until its setter runs.
 * toString, placed before the accessors, prints all nine.
 */
package controller.newmodel;

public class RepairModel {
    private String loginID;
    private String ownerName;
    private String ownerPhone;
    private String cityName;
    private String houseName;
    private String houseArea;
    private String repairContent;
    private String repairImg;
    private String companyNo;

    @Override
    public String toString() {
        // Concatenation turns a null field into the text null inside the quotes, so an unset value
        // and the literal string null print identically.
        return "RepairModel{" +
                "loginID='" + loginID + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", ownerPhone='" + ownerPhone + '\'' +
                ", cityName='" + cityName + '\'' +
                ", houseName='" + houseName + '\'' +
                ", houseArea='" + houseArea + '\'' +
                ", repairContent='" + repairContent + '\'' +
                ", repairImg='" + repairImg + '\'' +
                ", companyNo='" + companyNo + '\'' +
                '}';
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public String getRepairContent() {
        return repairContent;
    }

    public void setRepairContent(String repairContent) {
        this.repairContent = repairContent;
    }

    public String getRepairImg() {
        return repairImg;
    }

    public void setRepairImg(String repairImg) {
        this.repairImg = repairImg;
    }

    public String getLoginID() {
        return loginID;
    }

    public void setLoginID(String loginID) {
        this.loginID = loginID;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseArea() {
        return houseArea;
    }

    /**
     * Area is taken as a String, so any text, including non-numeric or empty input, is stored
     * unchanged; a caller needing a number must parse it.
     */
    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

}
