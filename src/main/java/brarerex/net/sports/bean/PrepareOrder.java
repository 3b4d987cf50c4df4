package brarerex.net.sports.bean;

import java.util.List;

/**
 * The JSON body of Cart/prepareOrder: the selected cart rows, signed with the time.
 */
public class PrepareOrder {
    private String token;
    /**
     * Only the id and number of each selected row.
     */
    private List<SubmitOrder> productInfo;
    private long time;
    /**
     * Must be made with the same time that is sent.
     */
    private String sign;

    public void setToken(String token) {
        this.token = token;
    }

    public void setProductInfo(List<SubmitOrder> productInfo) {
        this.productInfo = productInfo;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
