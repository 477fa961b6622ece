/*
 * Holds a response envelope listing companies: an int code, a text msg and a list of
 * CompanyListBean records. Each company record carries profile text, staff counts, scores, a group
 * of fields typed as Object, and its own list of nested PackageListBean records, so the data forms
 * three levels: envelope, company, package. Everything is filled by setters and read back
 * unchanged by getters, and no method checks or derives values. Printing the envelope cascades
 * through all three toString methods, so one call renders every company and every package inside
 * it.
 */
package controller.newmodel;

import java.util.List;

public class CompanyPackageModel {

    /**
     * Primitive, so it is 0 until set; no code here compares it with anything.
     */
    private int code;
    private String msg;
    /**
     * Stores the caller's list reference as is; it is null until setCompany_list runs, so a reader
     * must check before iterating.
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

    public List<CompanyListBean> getCompany_list() {
        return company_list;
    }

    /**
     * Any List implementation is accepted, including an empty one; a standard list such as
     * ArrayList then prints as [] in toString.
     */
    public void setCompany_list(List<CompanyListBean> company_list) {
        this.company_list = company_list;
    }

    @Override
    public String toString() {
        // Concatenation renders the nested list through its elements' toString, so output length
        // grows with every company and every package; an envelope with two companies of three
        // packages each prints six package blocks.
        return "CompanyPackageModel{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", company_list=" + company_list +
                '}';
    }

    /**
     * Static nested record for one company; it can be built on its own and only becomes part of an
     * envelope when placed in the list given to setCompany_list.
     */
    public static class CompanyListBean {

        private String company_no;
        private String login_id;
        private String img_url;
        /**
         * Typed as Object rather than String, so the getter returns whatever object was set and
         * callers must test its runtime type before casting; printing it uses that object's own
         * toString.
         */
        private Object company_phone;
        private String company_name;
        /**
         * Counts are primitive ints and read 0 when never set, so 0 cannot be told apart from a
         * missing value.
         */
        private int foreman_number;
        private int overseer_number;
        private int designer_number;
        private String area_name;
        /**
         * Object-typed like company_phone; toString appends Object fields without quote marks, so
         * a null here prints as address=null.
         */
        private Object address;
        private String icon;
        private String introduce;
        private String certificate_img;
        private String expertise;
        /**
         * Each String field from here through special is stored and returned untouched; none is
         * trimmed, parsed or checked for emptiness.
         */
        private String price_content;
        private String expertise_style;
        /**
         * Declared String rather than a number, so no arithmetic is possible on it without the
         * caller parsing it first.
         */
        private String scale;
        private String customer_service;
        /**
         * The initial and deepened design and budget fields are all plain text, with no link kept
         * between a design field and its budget field.
         */
        private String initial_design;
        private String initial_budget;
        private String deepened_design;
        private String deepened_budget;
        private String quality;
        private String contract;
        private String special;
        /**
         * This run of Object fields, register_name through legal_person, has no type constraint,
         * so a number, a string, a map or null are all accepted by the setters.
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
         * Kept as plain text with no date parsing or format check, so any ordering by time must be
         * done by the caller after parsing.
         */
        private String create_time;
        /**
         * Separate from foreman_number: the two are independent fields with their own accessors,
         * and setting one never changes the other; the same holds for the overseer and designer
         * pairs.
         */
        private int foreman_Number1;
        private int overseer_Number1;
        private int designer_Number1;
        /**
         * Scores are doubles with no range check; any value, including a negative one or NaN, is
         * stored and printed as given, for example 4.5 prints as 4.5.
         */
        private double foreman_score;
        private double overseer_score;
        private double designer_score;
        /**
         * company_score is its own stored value and is not computed from the foreman, overseer or
         * designer scores, so the four can disagree.
         */
        private double company_score;
        /**
         * Each company holds its own package list reference, null until set; passing one list
         * object to two companies would make both see the same edits.
         */
        private List<PackageListBean> package_list;

        /**
         * Company identifier text; no method here checks that it is set before it is read.
         */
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

        public Object getCompany_phone() {
            return company_phone;
        }

        /**
         * Accepts any object or null and keeps it exactly as given.
         */
        public void setCompany_phone(Object company_phone) {
            this.company_phone = company_phone;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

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

        /**
         * Reads foreman_Number1, a separate field from the one returned by getForeman_number.
         */
        public int getForeman_Number1() {
            return foreman_Number1;
        }

        public void setForeman_Number1(int foreman_Number1) {
            this.foreman_Number1 = foreman_Number1;
        }

        public int getOverseer_Number1() {
            return overseer_Number1;
        }

        public void setOverseer_Number1(int overseer_Number1) {
            this.overseer_Number1 = overseer_Number1;
        }

        public int getDesigner_Number1() {
            return designer_Number1;
        }

        public void setDesigner_Number1(int designer_Number1) {
            this.designer_Number1 = designer_Number1;
        }

        public double getForeman_score() {
            return foreman_score;
        }

        public void setForeman_score(double foreman_score) {
            this.foreman_score = foreman_score;
        }

        public double getOverseer_score() {
            return overseer_score;
        }

        public void setOverseer_score(double overseer_score) {
            this.overseer_score = overseer_score;
        }

        public double getDesigner_score() {
            return designer_score;
        }

        public void setDesigner_score(double designer_score) {
            this.designer_score = designer_score;
        }

        public double getCompany_score() {
            return company_score;
        }

        public void setCompany_score(double company_score) {
            this.company_score = company_score;
        }

        /**
         * Returns the stored reference directly, so adding to the returned list changes this
         * company's packages.
         */
        public List<PackageListBean> getPackage_list() {
            return package_list;
        }

        /**
         * Replaces the whole list reference; an earlier list is dropped, not merged.
         */
        public void setPackage_list(List<PackageListBean> package_list) {
            this.package_list = package_list;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes but Object fields are appended bare, so
            // an Object field holding the text 12 prints as company_phone=12 while a String field
            // holding 12 prints as area_name='12'.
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
                    ", foreman_Number1=" + foreman_Number1 +
                    ", overseer_Number1=" + overseer_Number1 +
                    ", designer_Number1=" + designer_Number1 +
                    ", foreman_score=" + foreman_score +
                    ", overseer_score=" + overseer_score +
                    ", designer_score=" + designer_score +
                    ", company_score=" + company_score +
                    ", package_list=" + package_list +
                    '}';
        }

        /**
         * Same fields and behaviour as CompanyPackageDetailModel.PackageListBean, but declared
         * inside CompanyListBean, so it is a distinct type: an instance of one cannot be put in a
         * list of the other without copying each field.
         */
        public static class PackageListBean {

            /**
             * Identifier text; nothing here enforces uniqueness, so duplicates within one
             * company's list are kept.
             */
            private String id;
            private String name;
            /**
             * Both offers are doubles with no relation enforced between them; company_offer may be
             * above, equal to or below market_offer.
             */
            private double company_offer;
            private double market_offer;
            /**
             * Stored as a plain int, with no set of allowed values checked.
             */
            private int package_type;
            private String remark;
            /**
             * The three flags is_state, is_index and is_column default to false, so an unset flag
             * reads the same as one set to false.
             */
            private boolean is_state;
            /**
             * Image fields hold strings only; none is loaded, checked or resolved here.
             */
            private String details_img;
            private String package_img;
            private String order_img;
            private String product_show;
            /**
             * Stays null until set, and toString then prints index_img='null'.
             */
            private String index_img;
            private boolean is_index;
            private String column_img;
            private boolean is_column;
            /**
             * companyNo in the package and company_no in the enclosing company are separate
             * fields; nothing links them or checks that they agree.
             */
            private String companyNo;
            private String create_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns the double as stored; a price set to 99.9 comes back as the nearest double,
             * which prints as 99.9.
             */
            public double getCompany_offer() {
                return company_offer;
            }

            public void setCompany_offer(double company_offer) {
                this.company_offer = company_offer;
            }

            public double getMarket_offer() {
                return market_offer;
            }

            public void setMarket_offer(double market_offer) {
                this.market_offer = market_offer;
            }

            public int getPackage_type() {
                return package_type;
            }

            public void setPackage_type(int package_type) {
                this.package_type = package_type;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public boolean isIs_state() {
                return is_state;
            }

            public void setIs_state(boolean is_state) {
                this.is_state = is_state;
            }

            public String getDetails_img() {
                return details_img;
            }

            public void setDetails_img(String details_img) {
                this.details_img = details_img;
            }

            public String getPackage_img() {
                return package_img;
            }

            public void setPackage_img(String package_img) {
                this.package_img = package_img;
            }

            public String getOrder_img() {
                return order_img;
            }

            public void setOrder_img(String order_img) {
                this.order_img = order_img;
            }

            public String getProduct_show() {
                return product_show;
            }

            public void setProduct_show(String product_show) {
                this.product_show = product_show;
            }

            public String getIndex_img() {
                return index_img;
            }

            public void setIndex_img(String index_img) {
                this.index_img = index_img;
            }

            public boolean isIs_index() {
                return is_index;
            }

            public void setIs_index(boolean is_index) {
                this.is_index = is_index;
            }

            public String getColumn_img() {
                return column_img;
            }

            public void setColumn_img(String column_img) {
                this.column_img = column_img;
            }

            public boolean isIs_column() {
                return is_column;
            }

            public void setIs_column(boolean is_column) {
                this.is_column = is_column;
            }

            public String getCompanyNo() {
                return companyNo;
            }

            public void setCompanyNo(String companyNo) {
                this.companyNo = companyNo;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            @Override
            public String toString() {
                // Produces the same layout as the detail model's package toString, starting with
                // PackageListBean{, so printed output alone does not show which of the two nested
                // types produced it.
                return "PackageListBean{" +
                        "id='" + id + '\'' +
                        ", name='" + name + '\'' +
                        ", company_offer=" + company_offer +
                        ", market_offer=" + market_offer +
                        ", package_type=" + package_type +
                        ", remark='" + remark + '\'' +
                        ", is_state=" + is_state +
                        ", details_img='" + details_img + '\'' +
                        ", package_img='" + package_img + '\'' +
                        ", order_img='" + order_img + '\'' +
                        ", product_show='" + product_show + '\'' +
                        ", index_img='" + index_img + '\'' +
                        ", is_index=" + is_index +
                        ", column_img='" + column_img + '\'' +
                        ", is_column=" + is_column +
                        ", companyNo='" + companyNo + '\'' +
                        ", create_time='" + create_time + '\'' +
                        '}';
            }
        }
    }
}
