/*
 * Holds a title and a url as plain fields, each read and written only through its getter and
 * setter.
 */
package controller.bean;

/** A free-design panorama: its title and address. */
public class DesignerModel {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
