package brarerex.net.sports.bean;

import java.util.List;

/**
 * The JSON body of Order/create: the goods, the note, the pay type (0 WeChat, 1 Alipay, 2 cash on
 * delivery, 3 ship first, 4 balance) and the delivery address, signed with the time.
 */
public class PostOrder {
    private String token;
    /**
     * The JSON key follows the field name, so keep this spelling.
     */
    private List<SubmitOrder> prodects;
    private String note;
    /**
     * One of 0 to 4, as listed above.
     */
    private int pay_type;
    private String address_id;
    /**
     * The time the sign was made with; send both from the same call.
     */
    private long time;
    private String sign;

    public void setToken(String token) {
        this.token = token;
    }

    public void setProdects(List<SubmitOrder> prodects) {
        this.prodects = prodects;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
