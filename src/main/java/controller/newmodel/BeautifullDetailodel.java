package controller.newmodel;

import java.util.List;

/** One effect picture, as a one-element list (code 0 on success). The name keeps its spelling. */
public class BeautifullDetailodel {

    private int code;
    private List<BeautyImgDetailsBean> beautyImg_details;

    public int getCode() {
        return code;
    }

    public List<BeautyImgDetailsBean> getBeautyImg_details() {
        return beautyImg_details;
    }

    public static class BeautyImgDetailsBean {
        private String second_title;
        private String detail_img;

        public String getSecond_title() {
            return second_title;
        }

        public String getDetail_img() {
            return detail_img;
        }
    }
}
