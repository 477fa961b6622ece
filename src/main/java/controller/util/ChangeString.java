package controller.util;

/** Text from the server for display: null becomes an empty string. */
public class ChangeString {

    public static String changedata(String data) {
        return data == null ? "" : data;
    }
}
