/*
 * Has only setters and carries a user's house information along with their profile details. Each
 * value is set as text, including area and budget, so no number is checked or converted here.
 */
package controller.newmodel;

/** Request body for completing a user's house information. */
public class UserBasicModel {

    private String id;
    private String houseArea;
    private String renovationType;
    /**
     * Text, so the budget goes out exactly as it was typed, with no range or unit check.
     */
    private String budget;
    private String houseType;
    private String houseStyle;
    private String houseName;
    private String areaName;
    private String address;
    /**
     * Address of a picture, presumably one already uploaded. The class does not check it.
     */
    private String imgUrl;
    /**
     * Nickname and login phone travel with the house fields, so one body updates both kinds of
     * information.
     */
    private String nickname;
    private String loginPhone;

    public void setId(String id) {
        this.id = id;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public void setRenovationType(String renovationType) {
        this.renovationType = renovationType;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setHouseStyle(String houseStyle) {
        this.houseStyle = houseStyle;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }
}
