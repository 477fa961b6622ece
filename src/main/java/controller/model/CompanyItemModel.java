/*
 * Mutable holder for one stage section: its id, stage name, craft count as text and its items,
 * each with a plain getter and setter.
 */
package controller.model;

import java.util.ArrayList;

/** One expandable section of the technology page: a stage and its items. */
public class CompanyItemModel {

    private String id;
    private String stage;
    private String craftcount;
    /**
     * getData returns this same list, not a copy; it is null until setData runs.
     */
    private ArrayList<Item> data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getCraftcount() {
        return craftcount;
    }

    public void setCraftcount(String craftcount) {
        this.craftcount = craftcount;
    }

    public ArrayList<Item> getData() {
        return data;
    }

    public void setData(ArrayList<Item> data) {
        this.data = data;
    }
}
