package controller.newmodel;

/** Request body that praises a diary. The name keeps its spelling. */
public class DiaryPariseModel {

    private String diaryID;

    public void setDiaryID(String diaryID) {
        this.diaryID = diaryID;
    }
}
