/*
 * Top of a three-level category tree: each OneClassify holds TwoClassify entries, which in turn
 * hold the ThreeClassify grid items.
 */
package brarerex.net.sports.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A first-level category with its second-level ones.
 */
public class OneClassify implements Serializable {
    private String cat_id;
    private String cat_name;
    private List<TwoClassify> data;

    public String getCat_name() {
        return cat_name;
    }

    public List<TwoClassify> getData() {
        return data;
    }
}
