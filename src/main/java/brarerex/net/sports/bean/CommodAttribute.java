package brarerex.net.sports.bean;

import java.io.Serializable;

/**
 * One spec of a product (its goods): the chosen attribute values, stock and price.
 */
public class CommodAttribute implements Serializable {
    private String goods_id;
    private String attr_value;
    /**
     * Stock as text; AddCarClickListener parses it and treats 0 as out of stock, e.g. "0" skips
     * this spec.
     */
    private String product_number;
    private double price;

    public String getGoods_id() {
        return goods_id;
    }

    public String getAttr_value() {
        return attr_value;
    }

    public String getProduct_number() {
        return product_number;
    }

    public double getPrice() {
        return price;
    }
}
