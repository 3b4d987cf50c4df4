/*
 * Builds the request of a product search: the typed text, a category id, the page and page size,
 * the token, a nested SearchRequest filter, and the time with its sign. Search and the
 * SearchRequest and SearchAttrs it nests are all Serializable, so Java serialization can write out
 * the whole object.
 */
package brarerex.net.sports.bean;

import java.io.Serializable;

/**
 * The body of a product search (prosearch).
 */
public class Search implements Serializable {
    private String searchval;
    private String cates_id;
    /**
     * page is the page to fetch and pagenum the number of results on each page; both are plain
     * ints and are not checked here.
     */
    private int page;
    private int pagenum;
    private String token;
    /**
     * Carries the brand, attribute and price filter; a search without a filter can leave it unset.
     */
    private SearchRequest request;
    /**
     * time goes with sign, as in PostOrder and PrepareOrder; the caller computes the sign and sets
     * it, and this class does not derive it.
     */
    private long time;
    private String sign;

    public String getSearchval() {
        return searchval;
    }

    public void setSearchval(String searchval) {
        this.searchval = searchval;
    }

    public String getCates_id() {
        return cates_id;
    }

    public void setCates_id(String cates_id) {
        this.cates_id = cates_id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPagenum() {
        return pagenum;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public SearchRequest getRequest() {
        return request;
    }

    public void setRequest(SearchRequest request) {
        this.request = request;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
