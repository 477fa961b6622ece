/*
 * Holds a code, a message and a double user_remain, each stored and returned unchanged, plus
 * toString for logging.
 */
package controller.newmodel;

public class MyRemainModel {

    private int code;
    /**
     * Defaults to 0.0. As a double, 12.5 prints as 12.5 in toString, but ten million prints as
     * 1.0E7.
     */
    private double user_remain;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public double getUser_remain() {
        return user_remain;
    }

    public void setUser_remain(double user_remain) {
        this.user_remain = user_remain;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "MyRemainModel{" +
                "code=" + code +
                ", user_remain=" + user_remain +
                ", msg='" + msg + '\'' +
                '}';
    }
}
