package controller.newmodel;

/** Request body that asks for an SMS code for a mobile number. */
public class CheckCodeModel {

    private String mobile;
    private String check_code;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCheck_code(String check_code) {
        this.check_code = check_code;
    }
}
