package controller.model;

/** Time-limited offers of the market; only the element type is named. */
public class XianShiQiangModel {

    public static class DataBean {
    }
}
