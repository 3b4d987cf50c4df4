package brarerex.net.sports.bean;

import java.io.Serializable;

/**
 * A province, city or county of Customer/pca.
 */
public class Region implements Serializable {
    /**
     * The id as text; region_name is what is shown.
     */
    private String region_id;
    private String region_name;

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }
}
