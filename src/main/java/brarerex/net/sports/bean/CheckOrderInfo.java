package brarerex.net.sports.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of Cart/prepareOrder, handed to the delivery screen: the goods to order, their total and
 * the user's balance.
 */
public class CheckOrderInfo implements Serializable {
    private List<SubmitOrder> goodsInfo;
    /**
     * Only getters: the values come from the server's answer and are read, never set here.
     */
    private double totlePrice;
    private double balance;

    public List<SubmitOrder> getGoodsInfo() {
        return goodsInfo;
    }

    public double getTotlePrice() {
        return totlePrice;
    }

    public double getBalance() {
        return balance;
    }
}
