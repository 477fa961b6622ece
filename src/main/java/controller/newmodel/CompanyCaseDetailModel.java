package controller.newmodel;

/** One case, as a one-element case list in the shape of ExecutorCaseListModel. */
public class CompanyCaseDetailModel extends ExecutorCaseListModel {
}
