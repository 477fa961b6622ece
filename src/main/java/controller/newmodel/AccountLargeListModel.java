package controller.newmodel;

import java.util.List;

/** Account book totals by expense class. */
public class AccountLargeListModel {
    private int code;
    private List<AccountingListBean> accountingList;

    public int getCode() {
        return code;
    }

    public List<AccountingListBean> getAccountingList() {
        return accountingList;
    }

    /** Totals of one expense class (such as 材料费): money and number of entries. */
    public static class AccountingListBean {
        private String largeClass;
        private String number;
        private String amount;
        public String getLargeClass() {
            return largeClass;
        }
        public String getNumber() {
            return number;
        }
        public String getAmount() {
            return amount;
        }
    }
}
