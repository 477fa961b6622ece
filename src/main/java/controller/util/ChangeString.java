package controller.util;

/** A value from the server as display text: null becomes an empty string, anything else its text. */
public class ChangeString {

    public static String changedata(Object data) {
        return data == null ? "" : String.valueOf(data);
    }
}
