/*
 * Holds the filter choices for house types and house styles, each choice as an int id and a
 * display name. Both lists come in one answer, and either one can be null when it is missing.
 */
package controller.newmodel;

import java.util.List;

/** House types and house styles offered as filter choices. */
public class TypeModel {

    private int code;
    private List<TypeListBean> type_list;
    private List<StyleListBean> style_list;

    public int getCode() {
        return code;
    }

    public List<TypeListBean> getType_list() {
        return type_list;
    }

    public List<StyleListBean> getStyle_list() {
        return style_list;
    }

    /** One house type. */
    public static class TypeListBean {

        /**
         * The int id is what the filter uses. The name is only for display, so two choices may
         * share a name but should differ by id.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /** One house style. */
    public static class StyleListBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
