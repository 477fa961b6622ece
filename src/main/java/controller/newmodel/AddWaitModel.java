/*
 * Carries the inputs for grabbing an order as sixteen text fields covering the order, the user,
 * the house, the executor, and the mobile, SMS code and password fields. Each accessor reads or
 * writes one field with no checks or conversions, so unset fields stay null. toString prints the
 * fields in declaration order, each value in quotes.
 */
package controller.newmodel;

/**
 * 立即抢单参数
 */
public class AddWaitModel {
    //基础订单号
    private String orderNo;
    //用户id
    private String userID;
    //用户姓名
    private String userName;
    //用户电话
    private String userPhone;
    //房屋名称
    private String houseName;
    //房屋面积
    private String houseAsrea;
    //执行者id
    private String executorID;
    //类型 0=装饰公司 1=设计公司 2=监理
    private String executorType;
    //幢号
    private String buildNumber;
    //执行者单位id
    private String companyNo;
    //装饰套餐 0=以下 1=以上
    private String packageID;
    //城市id 站点id
    private String houseCity;
    //手机号
    private String mobile;
    //短信验证码
    private String sms_check_code;
    //密码
    private String new_password;
    //户型
    private String houseType;

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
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

    public String getHouseCity() {
        return houseCity;
    }

    public void setHouseCity(String houseCity) {
        this.houseCity = houseCity;
    }

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public void setBuildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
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

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    /**
     * The accessor names follow the field name houseAsrea as written, so any code that matches
     * fields by name must use that spelling.
     */
    public String getHouseAsrea() {
        return houseAsrea;
    }

    public void setHouseAsrea(String houseAsrea) {
        this.houseAsrea = houseAsrea;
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

    @Override
    public String toString() {
        // Values print in quotes, so an unset field shows as e.g. houseType='null'.
        return "AddWaitModel{" +
                "orderNo='" + orderNo + '\'' +
                ", userID='" + userID + '\'' +
                ", userName='" + userName + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", houseName='" + houseName + '\'' +
                ", houseAsrea='" + houseAsrea + '\'' +
                ", executorID='" + executorID + '\'' +
                ", executorType='" + executorType + '\'' +
                ", buildNumber='" + buildNumber + '\'' +
                ", companyNo='" + companyNo + '\'' +
                ", packageID='" + packageID + '\'' +
                ", houseCity='" + houseCity + '\'' +
                ", mobile='" + mobile + '\'' +
                ", sms_check_code='" + sms_check_code + '\'' +
                ", new_password='" + new_password + '\'' +
                ", houseType='" + houseType + '\'' +
                '}';
    }
}
