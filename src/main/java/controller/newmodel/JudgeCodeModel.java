/*
 * Holds the same three String fields as ForgetPasswordModel, mobile, sms_check_code and
 * new_password, but as a separate, unrelated type. Its accessors only store and return the values,
 * and its toString prints them quoted.
 */
package controller.newmodel;

public class JudgeCodeModel {

    private String mobile;
    private String sms_check_code;
    private String new_password;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public String toString() {
        return "JudgeCodeModel{" +
                "mobile='" + mobile + '\'' +
                ", sms_check_code='" + sms_check_code + '\'' +
                ", new_password='" + new_password + '\'' +
                '}';
    }
}
