/*
 * Holds a company drop-down result: an int code, a message text and a list of CompanyListBean
 * entries. Each entry mixes three field kinds: Strings, ints for the three staff counts, and
 * Object for fields whose type is left open. The accessors only read and write fields, so int
 * fields start at 0, and Strings and Objects start at null. toString on the outer object prints
 * code and msg and then the list, which calls CompanyListBean.toString on each entry. In that
 * output String values appear in quotes while int and Object values do not.
 */
package controller.newmodel;

import java.util.List;

public class CompanyDropDownListModel {

    /**
     * A primitive int, so an unset code reads as 0 and cannot be told apart from an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setCompany_list runs; the setter keeps the caller's list object, not a copy.
     */
    private List<CompanyListBean> company_list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, so changes to the result change this model.
     */
    public List<CompanyListBean> getCompany_list() {
        return company_list;
    }

    public void setCompany_list(List<CompanyListBean> company_list) {
        this.company_list = company_list;
    }

    /**
     * Static nested class, so entries can be built with new
     * CompanyDropDownListModel.CompanyListBean().
     */
    public static class CompanyListBean {

        private String company_no;
        private String login_id;
        private String img_url;
        /**
         * Declared as Object, so it can hold any type; callers must check with instanceof or cast,
         * and a wrong cast throws ClassCastException.
         */
        private Object company_phone;
        private String company_name;
        /**
         * The three counts are primitive ints: an unset count reads as 0, and a null can never be
         * stored in one.
         */
        private int foreman_number;
        private int overseer_number;
        private int designer_number;
        private String area_name;
        /**
         * Object again, so readers get whatever was stored with no type guarantee.
         */
        private Object address;
        private String icon;
        private String introduce;
        private String certificate_img;
        private String expertise;
        /**
         * The price text and the design, budget, quality and contract texts that follow are plain
         * Strings, stored and returned unchanged.
         */
        private String price_content;
        private String expertise_style;
        private String scale;
        private String customer_service;
        private String initial_design;
        private String initial_budget;
        private String deepened_design;
        private String deepened_budget;
        private String quality;
        private String contract;
        private String special;
        /**
         * This run of Object fields through legal_person takes any value; toString prints each one
         * through String.valueOf, so a null shows as null without quotes.
         */
        private Object register_name;
        private Object company_type;
        private Object capital;
        private Object shop_hours;
        private Object office;
        private Object scope_operation;
        private Object annual_survey;
        private Object register_no;
        private Object legal_person;
        /**
         * A time stored as text; nothing here parses it, so its format is whatever the setter
         * received.
         */
        private String create_time;

        public String getCompany_no() {
            return company_no;
        }

        public void setCompany_no(String company_no) {
            this.company_no = company_no;
        }

        public String getLogin_id() {
            return login_id;
        }

        public void setLogin_id(String login_id) {
            this.login_id = login_id;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        /**
         * The return type is Object, so e.g. a String value needs (String) getCompany_phone()
         * before String methods can be used.
         */
        public Object getCompany_phone() {
            return company_phone;
        }

        public void setCompany_phone(Object company_phone) {
            this.company_phone = company_phone;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        /**
         * Returns 0 when the count was never set.
         */
        public int getForeman_number() {
            return foreman_number;
        }

        public void setForeman_number(int foreman_number) {
            this.foreman_number = foreman_number;
        }

        public int getOverseer_number() {
            return overseer_number;
        }

        public void setOverseer_number(int overseer_number) {
            this.overseer_number = overseer_number;
        }

        public int getDesigner_number() {
            return designer_number;
        }

        public void setDesigner_number(int designer_number) {
            this.designer_number = designer_number;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        /**
         * Same as the other Object getters: cast before use, and check for null first.
         */
        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getCertificate_img() {
            return certificate_img;
        }

        public void setCertificate_img(String certificate_img) {
            this.certificate_img = certificate_img;
        }

        public String getExpertise() {
            return expertise;
        }

        public void setExpertise(String expertise) {
            this.expertise = expertise;
        }

        public String getPrice_content() {
            return price_content;
        }

        public void setPrice_content(String price_content) {
            this.price_content = price_content;
        }

        public String getExpertise_style() {
            return expertise_style;
        }

        public void setExpertise_style(String expertise_style) {
            this.expertise_style = expertise_style;
        }

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public String getCustomer_service() {
            return customer_service;
        }

        public void setCustomer_service(String customer_service) {
            this.customer_service = customer_service;
        }

        public String getInitial_design() {
            return initial_design;
        }

        public void setInitial_design(String initial_design) {
            this.initial_design = initial_design;
        }

        public String getInitial_budget() {
            return initial_budget;
        }

        public void setInitial_budget(String initial_budget) {
            this.initial_budget = initial_budget;
        }

        public String getDeepened_design() {
            return deepened_design;
        }

        public void setDeepened_design(String deepened_design) {
            this.deepened_design = deepened_design;
        }

        public String getDeepened_budget() {
            return deepened_budget;
        }

        public void setDeepened_budget(String deepened_budget) {
            this.deepened_budget = deepened_budget;
        }

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public String getContract() {
            return contract;
        }

        public void setContract(String contract) {
            this.contract = contract;
        }

        public String getSpecial() {
            return special;
        }

        public void setSpecial(String special) {
            this.special = special;
        }

        /**
         * Object getter; the caller decides what type to expect and must check for null.
         */
        public Object getRegister_name() {
            return register_name;
        }

        public void setRegister_name(Object register_name) {
            this.register_name = register_name;
        }

        public Object getCompany_type() {
            return company_type;
        }

        public void setCompany_type(Object company_type) {
            this.company_type = company_type;
        }

        public Object getCapital() {
            return capital;
        }

        public void setCapital(Object capital) {
            this.capital = capital;
        }

        public Object getShop_hours() {
            return shop_hours;
        }

        public void setShop_hours(Object shop_hours) {
            this.shop_hours = shop_hours;
        }

        public Object getOffice() {
            return office;
        }

        public void setOffice(Object office) {
            this.office = office;
        }

        public Object getScope_operation() {
            return scope_operation;
        }

        public void setScope_operation(Object scope_operation) {
            this.scope_operation = scope_operation;
        }

        public Object getAnnual_survey() {
            return annual_survey;
        }

        public void setAnnual_survey(Object annual_survey) {
            this.annual_survey = annual_survey;
        }

        public Object getRegister_no() {
            return register_no;
        }

        public void setRegister_no(Object register_no) {
            this.register_no = register_no;
        }

        public Object getLegal_person() {
            return legal_person;
        }

        public void setLegal_person(Object legal_person) {
            this.legal_person = legal_person;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        @Override
        public String toString() {
            // Quoting follows the field type: with nothing set, company_phone prints as
            // company_phone=null, company_name as company_name='null' and foreman_number as
            // foreman_number=0.
            return "CompanyListBean{" +
                    "company_no='" + company_no + '\'' +
                    ", login_id='" + login_id + '\'' +
                    ", img_url='" + img_url + '\'' +
                    ", company_phone=" + company_phone +
                    ", company_name='" + company_name + '\'' +
                    ", foreman_number=" + foreman_number +
                    ", overseer_number=" + overseer_number +
                    ", designer_number=" + designer_number +
                    ", area_name='" + area_name + '\'' +
                    ", address=" + address +
                    ", icon='" + icon + '\'' +
                    ", introduce='" + introduce + '\'' +
                    ", certificate_img='" + certificate_img + '\'' +
                    ", expertise='" + expertise + '\'' +
                    ", price_content='" + price_content + '\'' +
                    ", expertise_style='" + expertise_style + '\'' +
                    ", scale='" + scale + '\'' +
                    ", customer_service='" + customer_service + '\'' +
                    ", initial_design='" + initial_design + '\'' +
                    ", initial_budget='" + initial_budget + '\'' +
                    ", deepened_design='" + deepened_design + '\'' +
                    ", deepened_budget='" + deepened_budget + '\'' +
                    ", quality='" + quality + '\'' +
                    ", contract='" + contract + '\'' +
                    ", special='" + special + '\'' +
                    ", register_name=" + register_name +
                    ", company_type=" + company_type +
                    ", capital=" + capital +
                    ", shop_hours=" + shop_hours +
                    ", office=" + office +
                    ", scope_operation=" + scope_operation +
                    ", annual_survey=" + annual_survey +
                    ", register_no=" + register_no +
                    ", legal_person=" + legal_person +
                    ", create_time='" + create_time + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // code prints as a bare number, msg in quotes, and the list through List.toString, e.g.
        // company_list=[CompanyListBean{...}], or company_list=null when unset.
        return "CompanyDropDownListModel{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", company_list=" + company_list +
                '}';
    }
}
