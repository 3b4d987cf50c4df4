package brarerex.net.sports.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders of one tab of the order list and its paging: the page to load next, the number per
 * page, the page kept while the list reloads from page 1, and whether more can be pulled.
 */
public class OnOrder {
    /**
     * Starts empty rather than null, so rows can be added before the first answer; setOrders may
     * replace it.
     */
    private List<Order> orders = new ArrayList<>();
    /**
     * The page the next load asks for, counting from 1.
     */
    private int page = 1;
    /**
     * The page size, 10 unless it is set.
     */
    private int pageNumber = 10;
    private int savePage = 1;
    /**
     * Starts true, so a new tab may pull more pages.
     */
    private boolean pull = true;

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getSavePage() {
        return savePage;
    }

    public void setSavePage(int savePage) {
        this.savePage = savePage;
    }

    public boolean isPull() {
        return pull;
    }

    public void setPull(boolean pull) {
        this.pull = pull;
    }
}
