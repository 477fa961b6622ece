package controller.adapter;

/**
 * SuperMarketActivity declares a field of this type but never creates one: its category strip uses
 * ClassAdapter. Nothing else is asked of this class.
 */
public class SuperMarketAdapter {
}
