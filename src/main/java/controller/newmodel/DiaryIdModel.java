/*
 * Wraps a single String of diary ids with a getter, a setter and a toString.
 */
package controller.newmodel;

public class DiaryIdModel {

    private String diaryIds;

    public String getDiaryIds() {
        return diaryIds;
    }

    public void setDiaryIds(String diaryIds) {
        this.diaryIds = diaryIds;
    }

    @Override
    public String toString() {
        // When unset, this prints DiaryIdModel{diaryIds='null'}.
        return "DiaryIdModel{" +
                "diaryIds='" + diaryIds + '\'' +
                '}';
    }
}
