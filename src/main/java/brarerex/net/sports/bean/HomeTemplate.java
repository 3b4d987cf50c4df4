package brarerex.net.sports.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One template of the home or a special page: type "1" a banner of images, type "2" a grid of
 * row_num columns.
 */
public class HomeTemplate implements Serializable {
    /**
     * Compared as text: "1" and "2", not numbers.
     */
    private String type;
    /**
     * The column count as text; parse it before laying out a grid.
     */
    private String row_num;
    private List<TemplateData> content;

    public String getType() {
        return type;
    }

    public String getRow_num() {
        return row_num;
    }

    public List<TemplateData> getContent() {
        return content;
    }
}
