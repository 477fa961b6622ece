package controller.model;

/** Answer type of a MessageService endpoint that no screen calls; no member is read. */
public class MaterialIdModel {
}
