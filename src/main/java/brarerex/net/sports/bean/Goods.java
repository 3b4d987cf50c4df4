/*
 * Holds one product line of an order as the server sends it: id, name, image, unit price, quantity
 * and chosen specs. It has only getters, so nothing in the app sets its fields.
 */
package brarerex.net.sports.bean;

import java.util.List;

/**
 * One product of an order, with its price, number and chosen specs.
 */
public class Goods {
    private String id;
    private String name;
    private String img;
    private double price;
    private int number;
    /**
     * Each entry pairs an attribute name with the value chosen for this product.
     */
    private List<CommodOutsideSpec> selectSpec;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public double getPrice() {
        return price;
    }

    public int getNumber() {
        return number;
    }

    public List<CommodOutsideSpec> getSelectSpec() {
        return selectSpec;
    }
}
