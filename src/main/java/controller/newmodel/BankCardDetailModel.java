/*
 * Wraps an int code and a list of card detail beans. A caller checks getCode(), then reads the
 * single card at index 0 for bank name, card number and holder name.
 */
package controller.newmodel;

import java.util.List;

/** One bank card, as a one-element list (code 0 on success). */
public class BankCardDetailModel {

    private int code;
    /**
     * An empty or null list leaves no card to read, so index 0 needs a size or null check first.
     */
    private List<BankCardDetailsBean> bankCard_details;

    public int getCode() {
        return code;
    }

    public List<BankCardDetailsBean> getBankCard_details() {
        return bankCard_details;
    }

    public static class BankCardDetailsBean {
        private String bank_name;
        private String card_no;
        private String real_name;

        public String getBank_name() {
            return bank_name;
        }

        public String getCard_no() {
            return card_no;
        }

        public String getReal_name() {
            return real_name;
        }
    }
}
