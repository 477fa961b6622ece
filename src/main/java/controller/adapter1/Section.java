package controller.adapter1;

/**
 * Header of one expandable section: a stage with its id and craft count.
 */
public class Section {
    private final String id;
    private final String craftcount;
    private final String name;
    boolean isExpanded;

    public Section(String id, String craftcount, String name) {
        this.id = id;
        this.craftcount = craftcount;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getCraftcount() {
        return craftcount;
    }

    public String getName() {
        return name;
    }
}
