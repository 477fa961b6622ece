package controller.model;

/**
 * One page of comments on a foreman, in the same shape as DesignEvaluateListModel (its
 * DataBean and nested beans are reached through this name too).
 */
public class ForemanCommentsModel extends DesignEvaluateListModel {
}
