package brarerex.net.sports.bean;

import java.io.Serializable;

/**
 * A product and its number, as sent to settle the cart and to create the order.
 */
public class SubmitOrder implements Serializable {
    private int id;
    /**
     * There is no getter; it is only written, to be sent.
     */
    private int number;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
