package controller.model;

/** A house type or style choice offered when writing a diary. */
public class DiaryStyleModel {

    private String id;
    private String style;

    public void setId(String id) {
        this.id = id;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
