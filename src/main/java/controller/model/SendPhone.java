package controller.model;

/** Answer type of a MessageService endpoint; the screens only declare fields of it and read no member. */
public class SendPhone {
}
