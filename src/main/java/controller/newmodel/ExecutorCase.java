package controller.newmodel;

/**
 * One case of an executor, in the case list's shape: CaseDetailActivity reads this answer as an
 * ExecutorCaseListModel.
 */
public class ExecutorCase extends ExecutorCaseListModel {
}
