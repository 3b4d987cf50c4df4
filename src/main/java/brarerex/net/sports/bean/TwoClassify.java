package brarerex.net.sports.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A second-level category with its third-level ones (data is null when it has none).
 */
public class TwoClassify implements Serializable {
    private String cat_id;
    private String cat_name;
    private String cat_ico;
    /**
     * Check for null before looping over it.
     */
    private List<ThreeClassify> data;

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_ico() {
        return cat_ico;
    }

    public List<ThreeClassify> getData() {
        return data;
    }
}
