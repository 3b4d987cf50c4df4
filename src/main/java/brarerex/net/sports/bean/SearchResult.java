package brarerex.net.sports.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of search results (prosearch) and what they can be filtered by.
 */
public class SearchResult implements Serializable {
    /**
     * The products of this page.
     */
    private List<Commod> data;
    private SearchFilter filter;

    public List<Commod> getData() {
        return data;
    }

    public SearchFilter getFilter() {
        return filter;
    }
}
