package controller.newmodel;

/** Answer to a picture upload; each data element holds the stored link. */
public class UpLoadPictureModel {

    /** One uploaded picture. */
    public static class DataBean {

        private String href;

        public String getHref() {
            return href;
        }
    }
}
