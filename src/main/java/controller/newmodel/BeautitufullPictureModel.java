/*
 * Wraps one page of effect pictures: an int code, an int page count and a list of beans. Each bean
 * holds an id, a main and a second title and a cover image path, all read by getters.
 */
package controller.newmodel;

import java.util.List;

/** One page of effect pictures (code 0 on success). The name keeps its spelling. */
public class BeautitufullPictureModel {

    private int code;
    /**
     * code and pageCount are primitives, so an answer that omits them reads as 0. A page count of
     * 0 then looks the same as having no pages.
     */
    private int pageCount;
    private List<BeautyImgListBean> beautyImg_list;

    public int getCode() {
        return code;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<BeautyImgListBean> getBeautyImg_list() {
        return beautyImg_list;
    }

    public static class BeautyImgListBean {
        private String id;
        private String main_title;
        private String second_title;
        private String cover_img;

        public String getId() {
            return id;
        }

        public String getMain_title() {
            return main_title;
        }

        public String getSecond_title() {
            return second_title;
        }

        public String getCover_img() {
            return cover_img;
        }
    }
}
