/*
 * Holds one case record entirely in String fields: identifiers, a name, house details, a start and
 * end time, room entries each paired with an image field, and cover images. Setters store values
 * unchanged and getters return them, so each field is null until set. No format is checked, such
 * as a number in houseArea or a date in startTime. toString prints every field in single quotes.
 */
package controller.newmodel;

public class ExecutorCaseModel{

    /**
     * id and executorID are separate Strings; nothing here checks that either is present or links
     * one to the other.
     */
    private String id;
    private String executorID;
    private String name;
    private String houseName;
    /**
     * houseArea is text, not a number, so a caller doing arithmetic must parse it, and a
     * non-numeric value is accepted here without complaint.
     */
    private String houseArea;
    private String houseType;
    private String houseStyle;
    /**
     * Both times are Strings with no ordering or format check, so an endTime earlier than
     * startTime is stored as given.
     */
    private String startTime;
    private String endTime;
    /**
     * Each room has a text field followed by a matching Img field, from parlour and parlourImg
     * through balcony and balconyImg; the two are set independently, so one can be filled while
     * the other stays null.
     */
    private String parlour;
    private String parlourImg;
    private String restaurant;
    private String restaurantImg;
    private String kitchen;
    private String kitchenImg;
    private String bedroom;
    private String bedroomImg;
    private String toilet;
    private String toiletImg;
    private String balcony;
    private String balconyImg;
    private String coverSmallimg;
    private String coverBigimg;

    /**
     * The accessors are not in field order: the coverBigimg and balcony pairs come first, so find
     * a property's methods by name rather than by position.
     */
    public String getCoverBigimg() {
        return coverBigimg;
    }

    public void setCoverBigimg(String coverBigimg) {
        this.coverBigimg = coverBigimg;
    }

    public String getBalcony() {
        return balcony;
    }

    public void setBalcony(String balcony) {
        this.balcony = balcony;
    }

    public String getBalconyImg() {
        return balconyImg;
    }

    public void setBalconyImg(String balconyImg) {
        this.balconyImg = balconyImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExecutorID() {
        return executorID;
    }

    public void setExecutorID(String executorID) {
        this.executorID = executorID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getHouseStyle() {
        return houseStyle;
    }

    public void setHouseStyle(String houseStyle) {
        this.houseStyle = houseStyle;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getParlour() {
        return parlour;
    }

    public void setParlour(String parlour) {
        this.parlour = parlour;
    }

    public String getParlourImg() {
        return parlourImg;
    }

    public void setParlourImg(String parlourImg) {
        this.parlourImg = parlourImg;
    }

    public String getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(String restaurant) {
        this.restaurant = restaurant;
    }

    public String getRestaurantImg() {
        return restaurantImg;
    }

    public void setRestaurantImg(String restaurantImg) {
        this.restaurantImg = restaurantImg;
    }

    public String getKitchen() {
        return kitchen;
    }

    public void setKitchen(String kitchen) {
        this.kitchen = kitchen;
    }

    public String getKitchenImg() {
        return kitchenImg;
    }

    public void setKitchenImg(String kitchenImg) {
        this.kitchenImg = kitchenImg;
    }

    public String getBedroom() {
        return bedroom;
    }

    public void setBedroom(String bedroom) {
        this.bedroom = bedroom;
    }

    public String getBedroomImg() {
        return bedroomImg;
    }

    public void setBedroomImg(String bedroomImg) {
        this.bedroomImg = bedroomImg;
    }

    public String getToilet() {
        return toilet;
    }

    public void setToilet(String toilet) {
        this.toilet = toilet;
    }

    public String getToiletImg() {
        return toiletImg;
    }

    public void setToiletImg(String toiletImg) {
        this.toiletImg = toiletImg;
    }

    /**
     * Every field is a String, so all values are quoted; a fresh instance prints
     * ExecutorCaseModel{id='null', executorID='null' and so on through each field.
     */
    @Override
    public String toString() {
        return "ExecutorCaseModel{" +
                "id='" + id + '\'' +
                ", executorID='" + executorID + '\'' +
                ", name='" + name + '\'' +
                ", houseName='" + houseName + '\'' +
                ", houseArea='" + houseArea + '\'' +
                ", houseType='" + houseType + '\'' +
                ", houseStyle='" + houseStyle + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", parlour='" + parlour + '\'' +
                ", parlourImg='" + parlourImg + '\'' +
                ", restaurant='" + restaurant + '\'' +
                ", restaurantImg='" + restaurantImg + '\'' +
                ", kitchen='" + kitchen + '\'' +
                ", kitchenImg='" + kitchenImg + '\'' +
                ", bedroom='" + bedroom + '\'' +
                ", bedroomImg='" + bedroomImg + '\'' +
                ", toilet='" + toilet + '\'' +
                ", toiletImg='" + toiletImg + '\'' +
                ", balcony='" + balcony + '\'' +
                ", balconyImg='" + balconyImg + '\'' +
                ", coverSmallimg='" + coverSmallimg + '\'' +
                ", coverBigimg='" + coverBigimg + '\'' +
                '}';
    }
}
