package controller.model;

/** A picture entry of PicAdapter's list; no member is read. */
public class PicModel {
}
