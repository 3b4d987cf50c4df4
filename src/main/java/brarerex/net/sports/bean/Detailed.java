package brarerex.net.sports.bean;

/**
 * One row of the account details (Customer/accInfo): the time in seconds, the amount (negative
 * when paid out), what it was for and the balance after it.
 */
public class Detailed {
    /**
     * The time in seconds, as text; parse it before showing it as a date.
     */
    private String ctime;
    /**
     * Text, so any sum needs each amount parsed first.
     */
    private String money;
    private String note;
    private String spare_money;

    public String getCtime() {
        return ctime;
    }

    public String getMoney() {
        return money;
    }

    public String getNote() {
        return note;
    }

    public String getSpare_money() {
        return spare_money;
    }
}
