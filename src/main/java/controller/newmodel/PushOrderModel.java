/*
 * Holds three String identifiers for a pushed order in mutable fields that start as null, with
 * plain getters and setters and a toString for display or logging; no method validates the values
 * or relates them to each other.
 */
package controller.newmodel;

public class PushOrderModel {
    //合同id
    private String message_id;
    //安装单号
    private String order_no;
    //受推单人id
    private String executor_id;

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getExecutor_id() {
        return executor_id;
    }

    public void setExecutor_id(String executor_id) {
        this.executor_id = executor_id;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an unset field prints as 'null' inside
        // quotes.
        return "PushOrderModel{" +
                "message_id='" + message_id + '\'' +
                ", order_no='" + order_no + '\'' +
                ", executor_id='" + executor_id + '\'' +
                '}';
    }
}
