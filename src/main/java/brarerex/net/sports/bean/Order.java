/*
 * Carries an order as the server answers it, with its lines as Goods and the receiver's name,
 * target and phone. The booleans send, obtain and pay each mark one stage of the order. Apart from
 * charge, every field is only read here.
 */
package brarerex.net.sports.bean;

import java.util.List;

/**
 * An order of Order/index: its number, state, time, goods and delivery. Order/create and Order/pay
 * also send the Ping++ charge of an order paid online.
 */
public class Order {
    private int id;
    private String order_sn;
    private boolean send;
    private boolean obtain;
    private boolean pay;
    private int action;
    private String createTime;
    private List<Goods> goods;
    private String name;
    private String target;
    private String phone;
    /**
     * Holds the charge text of an order paid online; orders paid another way may leave it unset.
     */
    private String charge;

    public int getId() {
        return id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public boolean isSend() {
        return send;
    }

    public boolean isObtain() {
        return obtain;
    }

    public boolean isPay() {
        return pay;
    }

    public int getAction() {
        return action;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public String getName() {
        return name;
    }

    public String getTarget() {
        return target;
    }

    public String getPhone() {
        return phone;
    }

    public String getCharge() {
        return charge;
    }

    /**
     * This is the only setter, so charge is the one value the app can replace after the order is
     * read.
     */
    public void setCharge(String charge) {
        this.charge = charge;
    }
}
