/*
 * Request body filled only through setters: record id, login id, bank name, card type, card
 * number, holder name and card phone. No getter reads any of them back.
 */
package controller.newmodel;

/** Request body that adds a bank card. */
public class BankCardModel {

    private String id;
    private String login_id;
    private String bank_name;
    private String card_type;
    private String card_no;
    /**
     * No field is checked here, so an empty or null card number, name or phone passes through
     * exactly as it was set.
     */
    private String real_name;
    private String card_phone;

    public void setId(String id) {
        this.id = id;
    }

    public void setLogin_id(String login_id) {
        this.login_id = login_id;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setCard_phone(String card_phone) {
        this.card_phone = card_phone;
    }
}
