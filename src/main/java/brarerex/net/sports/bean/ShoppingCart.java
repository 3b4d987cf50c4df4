package brarerex.net.sports.bean;

/**
 * One row of the cart: the product, its price, the number in the cart, the minimum order, what can
 * still be ordered and the delivery date.
 */
public class ShoppingCart {
    private int id;
    private String name;
    private String img;
    private String company;
    /**
     * A double, so totals can carry rounding error; format them before showing.
     */
    private double price;
    private int number;
    /**
     * The least number that may be ordered of this product.
     */
    private int order_min;
    /**
     * What can still be ordered, an upper bound for number.
     */
    private int surplus;
    private String deliverDate;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getCompany() {
        return company;
    }

    public double getPrice() {
        return price;
    }

    public int getNumber() {
        return number;
    }

    /**
     * The only setter, so the number is the one field the app changes on a row.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    public int getOrder_min() {
        return order_min;
    }

    public int getSurplus() {
        return surplus;
    }

    public String getDeliverDate() {
        return deliverDate;
    }
}
