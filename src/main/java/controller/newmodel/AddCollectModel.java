/*
 * Write-only request body with setters for the record id, login id, content type and content id;
 * no getter exists.
 */
package controller.newmodel;

/** Request body that collects an article (content_type "1" topic, "2" strategy or diary). */
public class AddCollectModel {

    private String id;
    private String login_id;
    /**
     * content_type is free text, and no check here limits it to the listed codes.
     */
    private String content_type;
    private String content_id;

    public void setId(String id) {
        this.id = id;
    }

    public void setLogin_id(String login_id) {
        this.login_id = login_id;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }
}
