package brarerex.net.sports.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A product attribute and its values; checked is the value of the chosen spec (p_attrs).
 */
public class Spec implements Serializable {
    private String attr_id;
    private String attr_name;
    private List<String> values;
    /**
     * The value of the chosen spec, one of values.
     */
    private String checked;

    public String getAttr_id() {
        return attr_id;
    }

    public String getAttr_name() {
        return attr_name;
    }

    public List<String> getValues() {
        return values;
    }

    public String getChecked() {
        return checked;
    }
}
