package brarerex.net.sports.bean;

import java.io.Serializable;

/**
 * One image of a template and what it links to: link_type "1" a special page (sp_id), "2" a
 * category's results (cat_id), "3" a product (product_id), named by link_id.
 */
public class TemplateData implements Serializable {
    private String img;
    /**
     * Compared as text, "1" to "3".
     */
    private String link_type;
    /**
     * The id of the page, category or product, as link_type says.
     */
    private String link_id;

    public String getImg() {
        return img;
    }

    public String getLink_type() {
        return link_type;
    }

    public String getLink_id() {
        return link_id;
    }
}
