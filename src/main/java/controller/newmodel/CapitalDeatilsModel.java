/*
 * Holds one capital detail record of five text fields: id, login id, type, amount and the
 * add_reduce value. The accessors are plain reads and writes, and toString prints all five in
 * declaration order.
 */
package controller.newmodel;

public class CapitalDeatilsModel {
    //我的资金明细
    private String id;
    private String login_id;
    private String capital_type;
    /**
     * The amount is text; use new java.math.BigDecimal(value) for exact decimal sums, which throws
     * NumberFormatException on "" or non-numeric text.
     */
    private String capital_num;
    /**
     * Text with no fixed set of values enforced here; compare with equals and allow for null.
     */
    private String add_reduce;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogin_id() {
        return login_id;
    }

    public void setLogin_id(String login_id) {
        this.login_id = login_id;
    }

    public String getCapital_type() {
        return capital_type;
    }

    public void setCapital_type(String capital_type) {
        this.capital_type = capital_type;
    }

    public String getCapital_num() {
        return capital_num;
    }

    public void setCapital_num(String capital_num) {
        this.capital_num = capital_num;
    }

    public String getAdd_reduce() {
        return add_reduce;
    }

    public void setAdd_reduce(String add_reduce) {
        this.add_reduce = add_reduce;
    }

    @Override
    public String toString() {
        return "CapitalDeatilsModel{" +
                "id='" + id + '\'' +
                ", login_id='" + login_id + '\'' +
                ", capital_type='" + capital_type + '\'' +
                ", capital_num='" + capital_num + '\'' +
                ", add_reduce='" + add_reduce + '\'' +
                '}';
    }
}
