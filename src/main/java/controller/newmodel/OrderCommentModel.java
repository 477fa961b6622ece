/*
 * Carries one review of an order stage as a flat set of text fields, filled through setters and
 * read back through getters, with toString for logging. Every field is a String, the grade
 * included, and nothing is checked or converted, so any parsing or range rules are left to whoever
 * reads the values.
 */
package controller.newmodel;

/**
 * 订单评论
 */
public class OrderCommentModel {
    private String orderNo;//订单号
    private String stageNo;//订单阶段
    /**
     * This is held as text, not a number, so a caller doing arithmetic must parse it first, and an
     * unset grade stays null rather than 0.
     */
    private String reviewGrade;//评分
    private String reviewContent;//评论内容
    private String reviewImg;//评论图片
    private String is_Modify;//是否修改评论
    private String progessID;//进度id
    private String executorID;//执行者ID
    private String reviewLabel;//评论类型
    /**
     * Unlike the fields around it, this name starts with a capital letter. Its accessors
     * getCommentID/setCommentID make the bean property commentID.
     */
    private String CommentID;//评论ID
    private String userID;//用户ID
    private String is_hide;//是否匿名


    public String getCommentID() {
        return CommentID;
    }

    public void setCommentID(String commentID) {
        CommentID = commentID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getIs_hide() {
        return is_hide;
    }

    public void setIs_hide(String is_hide) {
        this.is_hide = is_hide;
    }

    public String getExecutorID() {
        return executorID;
    }

    public void setExecutorID(String executorID) {
        this.executorID = executorID;
    }

    public String getReviewLabel() {
        return reviewLabel;
    }

    public void setReviewLabel(String reviewLabel) {
        this.reviewLabel = reviewLabel;
    }

    public String getProgessID() {
        return progessID;
    }

    public void setProgessID(String progessID) {
        this.progessID = progessID;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStageNo() {
        return stageNo;
    }

    public void setStageNo(String stageNo) {
        this.stageNo = stageNo;
    }

    public String getReviewGrade() {
        return reviewGrade;
    }

    public void setReviewGrade(String reviewGrade) {
        this.reviewGrade = reviewGrade;
    }

    public String getReviewContent() {
        return reviewContent;
    }

    public void setReviewContent(String reviewContent) {
        this.reviewContent = reviewContent;
    }

    public String getReviewImg() {
        return reviewImg;
    }

    public void setReviewImg(String reviewImg) {
        this.reviewImg = reviewImg;
    }

    public String getIs_Modify() {
        return is_Modify;
    }

    public void setIs_Modify(String is_Modify) {
        this.is_Modify = is_Modify;
    }

    @Override
    public String toString() {
        // Unset fields print as null inside quotes. With only orderNo set to A1, the output begins
        // OrderCommentModel{orderNo='A1', stageNo='null', so an unset value and the literal text
        // null read the same. The output also carries userID.
        return "OrderCommentModel{" +
                "orderNo='" + orderNo + '\'' +
                ", stageNo='" + stageNo + '\'' +
                ", reviewGrade='" + reviewGrade + '\'' +
                ", reviewContent='" + reviewContent + '\'' +
                ", reviewImg='" + reviewImg + '\'' +
                ", is_Modify='" + is_Modify + '\'' +
                ", progessID='" + progessID + '\'' +
                ", executorID='" + executorID + '\'' +
                ", reviewLabel='" + reviewLabel + '\'' +
                ", CommentID='" + CommentID + '\'' +
                ", userID='" + userID + '\'' +
                ", is_hide='" + is_hide + '\'' +
                '}';
    }
}
