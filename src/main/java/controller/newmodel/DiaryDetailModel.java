package controller.newmodel;

/**
 * Answer of the diary detail endpoints. DiaryDetailActivity reads it as the
 * controller.model.DiaryDetailModel, whose members it has.
 */
public class DiaryDetailModel extends controller.model.DiaryDetailModel {
}
