package brarerex.net.sports.bean;

/**
 * A chosen spec of a product: the attribute's name and the value chosen.
 */
public class CommodOutsideSpec {
    private String name;
    /**
     * The chosen value of the attribute given in name.
     */
    private String spec;

    public String getName() {
        return name;
    }

    public String getSpec() {
        return spec;
    }
}
