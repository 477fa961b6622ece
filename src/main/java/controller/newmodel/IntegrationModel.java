package controller.newmodel;

import java.util.List;

/** A user's points, as a one-element list. */
public class IntegrationModel {

    private int code;
    private List<IntegrationBean> integration;

    public int getCode() {
        return code;
    }

    public List<IntegrationBean> getIntegration() {
        return integration;
    }

    /** The points count. */
    public static class IntegrationBean {

        private int integration;

        public int getIntegration() {
            return integration;
        }
    }
}
