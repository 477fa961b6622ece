/*
 * Holds an int codee, a message and a list of unspecified element type, with plain getters and
 * setters.
 */
package controller.newmodel;

import java.util.List;

public class NotiesDetailModel {
    private int codee;
    private String msg;
    /**
     * List<?> accepts any list, but elements read back are typed only as Object.
     */
    private List<?> notice_details;

    public int getCodee() {
        return codee;
    }

    public void setCodee(int codee) {
        this.codee = codee;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<?> getNotice_details() {
        return notice_details;
    }

    public void setNotice_details(List<?> notice_details) {
        this.notice_details = notice_details;
    }
}
