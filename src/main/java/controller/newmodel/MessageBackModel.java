/*
 * Mutable holder of five String fields, all of them named with a capital first letter. They are
 * set and read through accessors with no checks and printed single-quoted by toString.
 */
package controller.newmodel;

public class MessageBackModel {

    /**
     * The fields begin with capitals, but the accessor-derived property names are decapitalized.
     * getLogin_id gives login_id, and getType gives type.
     */
    private String Login_id;
    private String City_name;
    private String Message_content;
    private String Executor_type;
    private String Type;

    public String getLogin_id() {
        return Login_id;
    }

    /**
     * The parameter login_id and the field Login_id are distinct identifiers because Java is
     * case-sensitive. The assignment therefore reaches the field without this.
     */
    public void setLogin_id(String login_id) {
        Login_id = login_id;
    }

    public String getCity_name() {
        return City_name;
    }

    public void setCity_name(String city_name) {
        City_name = city_name;
    }

    public String getMessage_content() {
        return Message_content;
    }

    public void setMessage_content(String message_content) {
        Message_content = message_content;
    }

    public String getExecutor_type() {
        return Executor_type;
    }

    public void setExecutor_type(String executor_type) {
        Executor_type = executor_type;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    @Override
    public String toString() {
        return "MessageBackModel{" +
                "Login_id='" + Login_id + '\'' +
                ", City_name='" + City_name + '\'' +
                ", Message_content='" + Message_content + '\'' +
                ", Executor_type='" + Executor_type + '\'' +
                ", Type='" + Type + '\'' +
                '}';
    }
}
