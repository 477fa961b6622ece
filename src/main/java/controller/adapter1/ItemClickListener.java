package controller.adapter1;

import controller.model.Item;

/**
 * Taps on the rows of a SectionedExpandableLayoutHelper.
 */
public interface ItemClickListener {
    void itemClicked(Item item);

    void itemClicked(Section section);
}
