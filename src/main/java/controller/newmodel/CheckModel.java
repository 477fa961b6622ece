package controller.newmodel;

/**
 * Plain code/msg answer. It extends FeedBackModel because CommentActivity reads the CheckModel
 * answer of AddDiaryComment as a FeedBackModel.
 */
public class CheckModel extends FeedBackModel {
}
