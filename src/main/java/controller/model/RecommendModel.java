package controller.model;

/** Recommended goods of the market; only the element type is named. */
public class RecommendModel {

    public static class DataBean {
    }
}
