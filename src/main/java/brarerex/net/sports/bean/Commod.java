package brarerex.net.sports.bean;

import java.io.Serializable;

/**
 * A product as the details page opens it (event 10).
 */
public class Commod implements Serializable {
    private String product_id;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
