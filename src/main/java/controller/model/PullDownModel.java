package controller.model;

/** Choices of the drop-down filters (district, overall, style, house style). */
public class PullDownModel {

    public static class DataBean {

        /** One district. */
        public static class DowntownBean {

            private String content;

            public String getContent() {
                return content;
            }
        }

        /** One overall ordering. */
        public static class SynthesizeBean {

            private String content;

            public String getContent() {
                return content;
            }
        }

        /** One style. */
        public static class StyleBean {

            private String content;

            public String getContent() {
                return content;
            }
        }

        /** One house style. */
        public static class HouseStyleBean {

            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
