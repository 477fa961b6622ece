package controller.model;

/** House entry. ForemanCaseshareDescActivity only keeps an empty list of these. */
public class HouseModel {
}
