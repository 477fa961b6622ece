/*
 * Mutable pairing of a stage's id, name and craft count with the craft entries taken from a
 * CompanyTechDetailModel answer; all four fields have plain getters and setters that store values
 * unchanged.
 */
package controller.model;

import java.util.List;

/** One stage together with its crafts, built on the client once a stage's details have arrived. */
public class CountModel {

    private String id;
    private String stage;
    /**
     * Kept as text, matching craftcount in CompanyTechModel.DataBean; any arithmetic needs a parse
     * first, which fails on non-numeric text.
     */
    private String craftcount;
    private List<CompanyTechDetailModel.DataBean> companyTechDetailModels;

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

    public List<CompanyTechDetailModel.DataBean> getCompanyTechDetailModels() {
        return companyTechDetailModels;
    }

    public void setCompanyTechDetailModels(List<CompanyTechDetailModel.DataBean> companyTechDetailModels) {
        this.companyTechDetailModels = companyTechDetailModels;
    }
}
