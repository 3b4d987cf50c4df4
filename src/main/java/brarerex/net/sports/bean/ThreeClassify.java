/*
 * Holds a third-level category, the leaf of the OneClassify to TwoClassify tree, with its id, name
 * and icon. Unlike the upper levels it has setters, so app code can also fill it.
 */
package brarerex.net.sports.bean;

import java.io.Serializable;

/**
 * A third-level category: the items of the category grid.
 */
public class ThreeClassify implements Serializable {
    private String cat_id;
    private String cat_name;
    private String cat_ico;

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_ico() {
        return cat_ico;
    }

    public void setCat_ico(String cat_ico) {
        this.cat_ico = cat_ico;
    }
}
