package brarerex.net.sports.bean;

/**
 * One sale of Customer/tcSale: the order, its time ("yyyy/MM/dd HH:mm:ss"), the customer (name,
 * phone, company), the amount and the commission on it.
 */
public class SaleDetailData {
    private String order_sn;
    /**
     * Parse it with that pattern: it uses slashes, not dashes.
     */
    private String ctime;
    private String cus_name;
    private String reg_mobile;
    private String company_name;
    private String money;
    /**
     * The commission on money, as text.
     */
    private String g_fee;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getCtime() {
        return ctime;
    }

    public String getCus_name() {
        return cus_name;
    }

    public String getReg_mobile() {
        return reg_mobile;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getMoney() {
        return money;
    }

    public String getG_fee() {
        return g_fee;
    }
}
