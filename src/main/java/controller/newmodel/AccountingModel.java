/*
 * Write-only request body: setters fill the login id, amount, remark and a large and small class,
 * and no getter reads them back.
 */
package controller.newmodel;

/** Request body for one account book entry. */
public class AccountingModel {

    private String loginID;
    /**
     * amount is text, and nothing here checks that it holds a number.
     */
    private String amount;
    private String remark;
    private String largeClass;
    private String smallClass;

    public void setLoginID(String loginID) {
        this.loginID = loginID;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setLargeClass(String largeClass) {
        this.largeClass = largeClass;
    }

    public void setSmallClass(String smallClass) {
        this.smallClass = smallClass;
    }
}
