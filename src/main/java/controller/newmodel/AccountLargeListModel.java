package controller.newmodel;

/** Account book totals; callers only name the per-class entry. */
public class AccountLargeListModel {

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
