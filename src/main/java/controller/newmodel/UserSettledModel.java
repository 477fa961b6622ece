/*
 * Has only setters. It collects a settle-in application with the applicant's identity, role and
 * pictures, each as text.
 */
package controller.newmodel;

/** Request body of a settle-in application (UserProcess/AddSettled). */
public class UserSettledModel {
    private String loginID;
    /**
     * Text, not an int, so the role code goes out as set and nothing here rejects an unknown
     * value.
     */
    private String executorType;//1 工长 2 监理 3 设计师
    private String name;
    private String phone;
    private String idCard;
    /**
     * The three pictures travel as one string, in the order given in the comment beside it, so the
     * caller must keep that order.
     */
    private String idCardImg;//正面,反面,手持
    private String certificateImg;

    public void setLoginID(String loginID) {
        this.loginID = loginID;
    }

    public void setExecutorType(String executorType) {
        this.executorType = executorType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardImg(String idCardImg) {
        this.idCardImg = idCardImg;
    }

    public void setCertificateImg(String certificateImg) {
        this.certificateImg = certificateImg;
    }
}
