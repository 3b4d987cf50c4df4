package brarerex.net.sports.bean;

/**
 * The answer of User/qrcode: the customer's name, address and type, and the text of their QR
 * code (the invitation link with their phone).
 */
public class MyQrCode {
    private String name;
    private String address;
    private String type;
    /**
     * The text to put into the QR image.
     */
    private String url;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
