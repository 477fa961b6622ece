package controller.newmodel;

/** Plain code/msg answer to placing an order. */
public class AddWaitOrderModel extends FeedBackModel {
}
