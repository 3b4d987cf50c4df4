package brarerex.net.sports.bean;

/**
 * The profile of User/userInfo: name, phone, company, main categories, location and the credit
 * line (amount, what is left of it and the settlement period in days; credit 0 means none).
 */
public class PersonalData {
    private String name;
    private String mobile;
    private String company_name;
    private String main_product;
    private String location;
    /**
     * Text, and "0" means no credit line, so compare the value rather than test for emptiness.
     */
    private String credit;
    /**
     * What is left of the credit line, as text.
     */
    private String credit_left;
    private String period;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getMain_product() {
        return main_product;
    }

    public String getLocation() {
        return location;
    }

    public String getCredit() {
        return credit;
    }

    public String getCredit_left() {
        return credit_left;
    }

    public String getPeriod() {
        return period;
    }
}
