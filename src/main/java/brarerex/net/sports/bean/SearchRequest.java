/*
 * Holds the filter nested in a Search: one brand, a list of attribute values, and a price range.
 * Any part may be left unset.
 */
package brarerex.net.sports.bean;

import java.io.Serializable;

/**
 * The filter of a product search: brand, attributes and price range.
 */
public class SearchRequest implements Serializable {
    private String brand;
    /**
     * Holds one SearchAttrs for each chosen attribute value, so one attribute can appear with
     * several values.
     */
    private java.util.List<SearchAttrs> attrs;
    /**
     * The price bounds are kept as the text given; nothing here parses them or checks that start
     * is below end.
     */
    private String priceStart;
    private String priceEnd;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public java.util.List<SearchAttrs> getAttrs() {
        return attrs;
    }

    public void setAttrs(java.util.List<SearchAttrs> attrs) {
        this.attrs = attrs;
    }

    public String getPriceStart() {
        return priceStart;
    }

    public void setPriceStart(String priceStart) {
        this.priceStart = priceStart;
    }

    public String getPriceEnd() {
        return priceEnd;
    }

    public void setPriceEnd(String priceEnd) {
        this.priceEnd = priceEnd;
    }
}
