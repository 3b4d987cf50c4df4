package brarerex.net.sports.bean;

/**
 * The account figures of Customer/accCount: the balance, what was credited to it and the
 * customers invited; the sales of those customers (all, settled commission, this month, today,
 * this year) with their amounts and commission.
 */
public class Statistics {
    private String balance;
    private String make_amends;
    /**
     * Counts are ints while amounts are text, as the server sends them.
     */
    private int customer;
    private int order_number;
    private String order_price;
    /**
     * The commission already settled.
     */
    private String sure_difference;
    private int month_order;
    private String month_order_price;
    private String rebate_price;
    /**
     * The number of sales today.
     */
    private int now_order;
    private String rebate_price_all;
    private int year_order;
    private String year_order_price;

    public String getBalance() {
        return balance;
    }

    public String getMake_amends() {
        return make_amends;
    }

    public int getCustomer() {
        return customer;
    }

    public int getOrder_number() {
        return order_number;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getSure_difference() {
        return sure_difference;
    }

    public int getMonth_order() {
        return month_order;
    }

    public String getMonth_order_price() {
        return month_order_price;
    }

    public String getRebate_price() {
        return rebate_price;
    }

    public int getNow_order() {
        return now_order;
    }

    public String getRebate_price_all() {
        return rebate_price_all;
    }

    public int getYear_order() {
        return year_order;
    }

    public String getYear_order_price() {
        return year_order_price;
    }
}
