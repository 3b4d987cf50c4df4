package brarerex.net.sports.bean;

import java.util.List;

/**
 * The sales of one month (Customer/tcSale answers one per month, the latest first).
 */
public class SaleDetail {
    /**
     * The sales of this month, one row each.
     */
    private List<SaleDetailData> data;

    public List<SaleDetailData> getData() {
        return data;
    }

    public void setData(List<SaleDetailData> data) {
        this.data = data;
    }
}
