/*
 * Holds a response envelope for package detail: an int code, a text msg and a list of package
 * records, each a PackageListBean carrying prices, flags, image strings and an owner field.
 * Instances are filled only through setters and read back through getters, and no method
 * validates, converts or derives a value, so whatever is set is returned unchanged. The two
 * toString methods nest: printing the envelope prints every package through the list's own element
 * formatting.
 */
package controller.newmodel;

import java.util.List;

public class CompanyPackageDetailModel {

    /**
     * Primitive, so it reads 0 until setCode is called; nothing here gives 0 or any other value a
     * meaning.
     */
    private int code;
    private String msg;
    /**
     * Holds the exact list reference passed to the setter, and the getter hands back that same
     * reference, so changes made through either side are seen by the other; it stays null until
     * set.
     */
    private List<PackageListBean> package_list;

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

    public List<PackageListBean> getPackage_list() {
        return package_list;
    }

    public void setPackage_list(List<PackageListBean> package_list) {
        this.package_list = package_list;
    }

    @Override
    public String toString() {
        // String concatenation writes null references as the word null, so code 0, msg null and no
        // list give CompanyPackageDetailModel{code=0, msg='null', package_list=null}, and a quoted
        // 'null' here cannot be told apart from the four-letter text null.
        return "CompanyPackageDetailModel{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", package_list=" + package_list +
                '}';
    }

    /**
     * Static nested, so it can be created without an envelope instance; it is a separate type from
     * the same-named class nested in CompanyPackageModel.CompanyListBean, and the two cannot be
     * assigned to each other despite matching fields.
     */
    public static class PackageListBean {

        private String id;
        private String name;
        /**
         * Prices are kept as double with no rounding or currency handling, so a value such as 0.1
         * is stored as the nearest binary fraction.
         */
        private double company_offer;
        private double market_offer;
        private int package_type;
        private String remark;
        /**
         * Boolean flags default to false, so an unset flag reads the same as one explicitly set to
         * false.
         */
        private boolean is_state;
        private String details_img;
        private String package_img;
        private String order_img;
        private String product_show;
        private String index_img;
        private boolean is_index;
        private String column_img;
        private boolean is_column;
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
            // Doubles print through Double.toString, so a company_offer of 1200 shows as 1200.0,
            // and unset image strings show as 'null' inside quotes.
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
