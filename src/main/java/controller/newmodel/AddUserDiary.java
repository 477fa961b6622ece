/*
 * Carries the inputs for adding a diary entry: login id, content, image, stage and title, all text
 * with plain getters and setters and no checks, so unset fields are null.
 */
package controller.newmodel;

/**
 * 插旗日志参数
 */
public class AddUserDiary {

    private String loginID;//登录id
    private String diaryContent;//日志内容
    private String diaryImg;//gif图
    private String decorationStage;//日志记录所在装修阶段-工地id
    /**
     * No comment of its own; it is set and read like the others and printed last by toString.
     */
    private String diaryTitle;

    public String getDiaryTitle() {
        return diaryTitle;
    }

    public void setDiaryTitle(String diaryTitle) {
        this.diaryTitle = diaryTitle;
    }

    public String getLoginID() {
        return loginID;
    }

    public void setLoginID(String loginID) {
        this.loginID = loginID;
    }

    public String getDiaryContent() {
        return diaryContent;
    }

    public void setDiaryContent(String diaryContent) {
        this.diaryContent = diaryContent;
    }

    public String getDiaryImg() {
        return diaryImg;
    }

    public void setDiaryImg(String diaryImg) {
        this.diaryImg = diaryImg;
    }

    public String getDecorationStage() {
        return decorationStage;
    }

    public void setDecorationStage(String decorationStage) {
        this.decorationStage = decorationStage;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, each quoted, so an unset title shows as
        // diaryTitle='null'.
        return "AddUserDiary{" +
                "loginID='" + loginID + '\'' +
                ", diaryContent='" + diaryContent + '\'' +
                ", diaryImg='" + diaryImg + '\'' +
                ", decorationStage='" + decorationStage + '\'' +
                ", diaryTitle='" + diaryTitle + '\'' +
                '}';
    }
}
