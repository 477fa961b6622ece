package controller.newmodel;

import java.util.List;

/** The foreman of a diary's owner, as a one-element list. */
public class UserFormanModel {

    private int code;
    private List<ForemanDetailsBean> foreman_details;

    public int getCode() {
        return code;
    }

    public List<ForemanDetailsBean> getForeman_details() {
        return foreman_details;
    }

    /** Name, score and whether certified (read as text "true"). */
    public static class ForemanDetailsBean {

        private String name;
        private String score;
        private String is_auth;

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }

        public String isIs_auth() {
            return is_auth;
        }
    }
}
