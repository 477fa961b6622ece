package controller.model;

/** Market home page data; only the element types are named. */
public class InitShoppingModel {

    public static class DataBean {

        public static class OtherBean {

            public static class GoodsnameBean {
            }
        }

        public static class TuijianBeanX {

            public static class TuijianBean {
            }
        }

        public static class XianshiqiangBean {

            public static class XsqBean {
            }
        }
    }
}
