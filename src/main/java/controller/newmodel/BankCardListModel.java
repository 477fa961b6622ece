/*
 * Lists the user's cards with an int code. Each bean carries an id, bank name, card type and card
 * number as text, read through getters.
 */
package controller.newmodel;

import java.util.List;

/** The user's bank cards (code 0 on success). */
public class BankCardListModel {

    /**
     * code is an int and reads 0 when absent, which is the same value that marks success.
     */
    private int code;
    private List<BankCardListBean> bankCard_list;

    public int getCode() {
        return code;
    }

    public List<BankCardListBean> getBankCard_list() {
        return bankCard_list;
    }

    public static class BankCardListBean {
        private String id;
        private String bank_name;
        private String card_type;
        private String card_no;

        public String getId() {
            return id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getCard_type() {
            return card_type;
        }

        public String getCard_no() {
            return card_no;
        }
    }
}
