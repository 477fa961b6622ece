package controller.newmodel;

/** A company's head pictures, as one comma-separated string of addresses. */
public class CompanyHeadPic {

    private String company_list;

    public String getCompany_list() {
        return company_list;
    }
}
