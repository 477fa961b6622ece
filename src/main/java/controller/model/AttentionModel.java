package controller.model;

/** Answer to a follow or unfollow request; only status ("success" or not) is read. */
public class AttentionModel {

    private String status;

    public String getStatus() {
        return status;
    }
}
