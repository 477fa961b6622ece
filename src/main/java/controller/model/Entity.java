package controller.model;

/** Base class of ItemModel; it adds no members of its own. */
public class Entity {
}
