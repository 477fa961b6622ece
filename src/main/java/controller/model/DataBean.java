/*
 * Plain mutable row holder: six strings, an int type and a link to another row of this same class,
 * each with a getter and setter that store the value unchanged and check nothing.
 */
package controller.model;

/**
 * One row of the technology page's two-level list: the stage texts of the parent line, the
 * column headings of the child line and the bean shown as the child.
 */
public class DataBean {

    private String ID;
    /**
     * No constants are defined here, so the meaning of each type value is set by whoever builds
     * the rows; it defaults to 0.
     */
    private int type;
    private String parentLeftTxt;
    private String parentRightTxt;
    private String childLeftTxt;
    private String childCenterTxt;
    private String childRightTxt;
    /**
     * Points to another DataBean, so rows can form a chain that ends at the first row whose
     * childBean is null; the default is null.
     */
    private DataBean childBean;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getParentLeftTxt() {
        return parentLeftTxt;
    }

    public void setParentLeftTxt(String parentLeftTxt) {
        this.parentLeftTxt = parentLeftTxt;
    }

    public String getParentRightTxt() {
        return parentRightTxt;
    }

    public void setParentRightTxt(String parentRightTxt) {
        this.parentRightTxt = parentRightTxt;
    }

    public String getChildLeftTxt() {
        return childLeftTxt;
    }

    public void setChildLeftTxt(String childLeftTxt) {
        this.childLeftTxt = childLeftTxt;
    }

    public String getChildCenterTxt() {
        return childCenterTxt;
    }

    public void setChildCenterTxt(String childCenterTxt) {
        this.childCenterTxt = childCenterTxt;
    }

    public String getChildRightTxt() {
        return childRightTxt;
    }

    public void setChildRightTxt(String childRightTxt) {
        this.childRightTxt = childRightTxt;
    }

    public DataBean getChildBean() {
        return childBean;
    }

    public void setChildBean(DataBean childBean) {
        this.childBean = childBean;
    }
}
