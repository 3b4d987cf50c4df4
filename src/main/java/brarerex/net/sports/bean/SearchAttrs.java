/*
 * Pairs an attribute id with one chosen value to narrow a search. SearchRequest keeps a list of
 * these, and Serializable lets them travel inside a serialized Search.
 */
package brarerex.net.sports.bean;

import java.io.Serializable;

/**
 * One attribute value a search is filtered by.
 */
public class SearchAttrs implements Serializable {
    private String attr_id;
    private String attr_value;

    public String getAttr_id() {
        return attr_id;
    }

    public void setAttr_id(String attr_id) {
        this.attr_id = attr_id;
    }

    public String getAttr_value() {
        return attr_value;
    }

    public void setAttr_value(String attr_value) {
        this.attr_value = attr_value;
    }
}
