/*
 * Carries the inputs for creating a lead as thirteen text fields, each with a plain getter and
 * setter and no checks, so every field starts null. toString lists the fields in declaration
 * order, with Design_charge last.
 */
package controller.newmodel;

/**
 * 创建线索的参数
 */
public class AddInfoModel {
    /**
     * Field names start with a capital letter while the setter parameters start lower case, so
     * each setter can assign without this. and still write to the field.
     */
    private String UserId;//用户ID
    private String Score;//满意度
    private String Remark;//备注
    private String Seniority;//业绩
    private String Max_order_count;//最大预约
    private String Build_village;//所属楼盘
    private String Lable;//线索标签、成交月份等
    private String Order_number;//线索编号
    private String Build_group_num;//楼号
    /**
     * Inside this class the simple name Character means this field, not java.lang.Character, so a
     * static call such as Character.isDigit(c) here must be written as
     * java.lang.Character.isDigit(c).
     */
    private String Character;//三级字典-性格特点
    private String Style_type;//三级字段-风格类型
    private String Room_type;//三级字段-户型

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getSeniority() {
        return Seniority;
    }

    public void setSeniority(String seniority) {
        Seniority = seniority;
    }

    public String getMax_order_count() {
        return Max_order_count;
    }

    public void setMax_order_count(String max_order_count) {
        Max_order_count = max_order_count;
    }

    public String getBuild_village() {
        return Build_village;
    }

    public void setBuild_village(String build_village) {
        Build_village = build_village;
    }

    public String getLable() {
        return Lable;
    }

    public void setLable(String lable) {
        Lable = lable;
    }

    public String getOrder_number() {
        return Order_number;
    }

    public void setOrder_number(String order_number) {
        Order_number = order_number;
    }

    public String getBuild_group_num() {
        return Build_group_num;
    }

    public void setBuild_group_num(String build_group_num) {
        Build_group_num = build_group_num;
    }

    public String getCharacter() {
        return Character;
    }

    public void setCharacter(String character) {
        Character = character;
    }

    public String getStyle_type() {
        return Style_type;
    }

    public void setStyle_type(String style_type) {
        Style_type = style_type;
    }

    public String getRoom_type() {
        return Room_type;
    }

    public void setRoom_type(String room_type) {
        Room_type = room_type;
    }

    /**
     * Reading Design_charge before its declaration is legal because fields belong to the whole
     * class, wherever they sit in the source.
     */
    public String getDesign_charge() {
        return Design_charge;
    }

    public void setDesign_charge(String design_charge) {
        Design_charge = design_charge;
    }

    /**
     * Starts null like the others; the value is text, so any amount must be parsed before
     * arithmetic.
     */
    private String Design_charge;//设计机构费用

    @Override
    public String toString() {
        // Each value is quoted, so an unset field prints as 'null', e.g. Score='null'.
        return "AddInfoModel{" +
                "UserId='" + UserId + '\'' +
                ", Score='" + Score + '\'' +
                ", Remark='" + Remark + '\'' +
                ", Seniority='" + Seniority + '\'' +
                ", Max_order_count='" + Max_order_count + '\'' +
                ", Build_village='" + Build_village + '\'' +
                ", Lable='" + Lable + '\'' +
                ", Order_number='" + Order_number + '\'' +
                ", Build_group_num='" + Build_group_num + '\'' +
                ", Character='" + Character + '\'' +
                ", Style_type='" + Style_type + '\'' +
                ", Room_type='" + Room_type + '\'' +
                ", Design_charge='" + Design_charge + '\'' +
                '}';
    }
}
