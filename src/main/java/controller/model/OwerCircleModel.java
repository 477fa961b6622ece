package controller.model;

/** Owners' circle page data; only the recommendation type is named. */
public class OwerCircleModel {

    public static class DataBean {

        public static class RecommendBean {
        }
    }
}
