package controller.adapter;

/**
 * ForemanCaseshareDescActivity declares a field of this type but never creates one: it adds the
 * room pictures as ImageViews itself. Nothing else is asked of this class.
 */
public class HouseAdapter {
}
