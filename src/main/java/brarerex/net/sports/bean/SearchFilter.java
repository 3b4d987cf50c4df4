package brarerex.net.sports.bean;

import java.io.Serializable;
import java.util.List;

/**
 * What search results can be filtered by: their brands and attributes (null when there are none).
 */
public class SearchFilter implements Serializable {
    private List<String> brand;
    /**
     * The attributes and their values, which the filter offers.
     */
    private List<Spec> specs;

    public List<String> getBrand() {
        return brand;
    }

    public List<Spec> getSpecs() {
        return specs;
    }
}
