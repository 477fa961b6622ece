package controller.url;

/**
 * The backend addresses. The system property {@code app.base.url} (e.g. http://127.0.0.1:8080/),
 * when set, is the base of all of them; otherwise each keeps the address the code was written for.
 */
public class AppUrl {

    /** The API (both the X/Y paths and the *.action paths) and the old upload paths. */
    public static String getBaseUrl() {
        return base("http://203.0.113.10:9090/as/");
    }

    /** The file server: FileHandler.ashx uploads and the picture paths they answer. */
    public static String getNewBaseUrl() {
        return base("http://files.example/");
    }

    /** Pictures named by relative paths in the answers. */
    public static String getBaseImageUrl() {
        return base("http://203.0.113.10:9910/");
    }

    private static String base(String fallback) {
        String url = System.getProperty("app.base.url");
        if (url == null || url.isEmpty()) {
            return fallback;
        }
        return url.endsWith("/") ? url : url + "/";
    }
}
