package controller.newmodel;

/** Request body for changing the password (MD5 of old and new). */
public class PasswordModifyModel {

    private String id;
    private String originalPass;
    private String newPass;

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginalPass(String originalPass) {
        this.originalPass = originalPass;
    }

    public void setNewPass(String newPass) {
        this.newPass = newPass;
    }
}
