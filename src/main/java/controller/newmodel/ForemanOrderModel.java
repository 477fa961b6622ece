/*
 * Flat mutable holder of fifteen String fields. They cover order, user and executor identifiers,
 * company, customer contact, house details and package id. The same holder also carries the
 * mobile, sms_check_code and new_password fields found in ForgetPasswordModel and JudgeCodeModel.
 * Every value stays text with no conversion or checks, and each setter simply replaces its field.
 */
package controller.newmodel;

public class ForemanOrderModel {

    private String orderNo;
    private String userID;
    private String executorID;
    /**
     * Text here, while the response beans hold executor_type as an int. Moving a value between
     * them needs a conversion such as Integer.parseInt, which throws NumberFormatException for
     * non-numeric text.
     */
    private String executorType;
    private String companyNo;
    private String userName;
    private String userPhone;
    private String houseCity;
    private String houseName;
    /**
     * Kept as a String, unlike the double house_area in ExecutorWorkSite's record, so "120.5"
     * stays text until a caller parses it. The accessors give the property name houseAsrea as
     * spelled.
     */
    private String houseAsrea;
    /**
     * Also text, where the work-site record uses an int build_number.
     */
    private String buildNumber;
    private String packageID;
    private String mobile;
    private String sms_check_code;
    private String new_password;

    @Override
    public String toString() {
        // Every field is a String, so every field is single-quoted, and each unset field prints as
        // 'null'.
        return "ForemanOrderModel{" +
                "orderNo='" + orderNo + '\'' +
                ", userID='" + userID + '\'' +
                ", executorID='" + executorID + '\'' +
                ", executorType='" + executorType + '\'' +
                ", companyNo='" + companyNo + '\'' +
                ", userName='" + userName + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", houseCity='" + houseCity + '\'' +
                ", houseName='" + houseName + '\'' +
                ", houseAsrea='" + houseAsrea + '\'' +
                ", buildNumber='" + buildNumber + '\'' +
                ", packageID='" + packageID + '\'' +
                ", mobile='" + mobile + '\'' +
                ", sms_check_code='" + sms_check_code + '\'' +
                ", new_password='" + new_password + '\'' +
                '}';
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getExecutorID() {
        return executorID;
    }

    public void setExecutorID(String executorID) {
        this.executorID = executorID;
    }

    public String getExecutorType() {
        return executorType;
    }

    public void setExecutorType(String executorType) {
        this.executorType = executorType;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getHouseCity() {
        return houseCity;
    }

    public void setHouseCity(String houseCity) {
        this.houseCity = houseCity;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseAsrea() {
        return houseAsrea;
    }

    public void setHouseAsrea(String houseAsrea) {
        this.houseAsrea = houseAsrea;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public void setBuildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
    }

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSms_check_code() {
        return sms_check_code;
    }

    public void setSms_check_code(String sms_check_code) {
        this.sms_check_code = sms_check_code;
    }

    public String getNew_password() {
        return new_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }
}
