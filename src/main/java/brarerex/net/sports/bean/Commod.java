/*
 * A product filled from two shapes of answer: list rows use product_id, pname, imgurl, stock,
 * prices, tags, goods and is_sc, while the details use name, price, attr_name_180, the selling
 * point and the picture lists. Only product_id and is_sc have setters.
 */
package brarerex.net.sports.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A product: a row of the search results and favourites (pname, imgurl, stock, prices, tags,
 * goods), or the product details (name, prices, company, tags, selling point, pictures).
 */
public class Commod implements Serializable {
    private String product_id;
    private String pname;
    private String imgurl;
    /**
     * Kept as a string; AddCarClickListener parses it with Integer.parseInt as the quantity put
     * into the cart, so a value that is not a number throws there.
     */
    private String order_min;
    private String product_number;
    private String express_day;
    /**
     * cusprices is a double, while market_p and price are strings.
     */
    private double cusprices;
    private String market_p;
    private int sales;
    private List<String> tag_name;
    /**
     * The specs. AddCarClickListener takes the first with non-zero stock, else the first, so the
     * list must not be empty when adding to the cart.
     */
    private List<CommodAttribute> goods;
    /**
     * CollectionClickListener flips this right after sending the collect request, before its
     * answer arrives.
     */
    private boolean is_sc;

    private String name;
    private String price;
    private String attr_name_180;
    private String app_selling_point;
    private List<String> TMall_forum_name_list;
    private List<String> photo_mobile_list_default;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getPname() {
        return pname;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getOrder_min() {
        return order_min;
    }

    public String getProduct_number() {
        return product_number;
    }

    public String getExpress_day() {
        return express_day;
    }

    public double getCusprices() {
        return cusprices;
    }

    public String getMarket_p() {
        return market_p;
    }

    public int getSales() {
        return sales;
    }

    public List<String> getTag_name() {
        return tag_name;
    }

    public List<CommodAttribute> getGoods() {
        return goods;
    }

    public boolean is_sc() {
        return is_sc;
    }

    public void setIs_sc(boolean is_sc) {
        this.is_sc = is_sc;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getAttr_name_180() {
        return attr_name_180;
    }

    public String getApp_selling_point() {
        return app_selling_point;
    }

    public List<String> getTMall_forum_name_list() {
        return TMall_forum_name_list;
    }

    public List<String> getPhoto_mobile_list_default() {
        return photo_mobile_list_default;
    }
}
