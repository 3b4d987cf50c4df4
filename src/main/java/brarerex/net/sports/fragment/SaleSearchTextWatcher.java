/*
 * Runs after each edit of the search box: it shows or hides the clear control's parent, then
 * rebuilds filteredDetails from saleDetails and points the adapter at the filtered or the full
 * list. Nothing is filtered until the sales have loaded. Matching is a case-sensitive substring
 * test on four fields of each row, and months with no match are dropped.
 */
package brarerex.net.sports.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import brarerex.net.sports.bean.SaleDetail;
import brarerex.net.sports.bean.SaleDetailData;

/**
 * Filters the sales as the search text changes: the rows whose order number, customer name,
 * phone or company contain it, each month keeping its own; empty text shows all rows.
 */
class SaleSearchTextWatcher implements TextWatcher {
    private final SaleDetailFragment fragment;

    SaleSearchTextWatcher(SaleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        ((View) fragment.mClear.getParent()).setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        // saleDetails is null until the sales answer arrives, so there is nothing to filter before
        // then.
        if (fragment.saleDetails == null) {
            return;
        }
        // filteredDetails is reused, so it is emptied before each rebuild.
        fragment.filteredDetails.clear();
        for (SaleDetail month : fragment.saleDetails) {
            List<SaleDetailData> rows = new ArrayList<>();
            for (SaleDetailData row : month.getData()) {
                if (contains(row.getOrder_sn(), text) || contains(row.getCus_name(), text)
                        || contains(row.getReg_mobile(), text) || contains(row.getCompany_name(), text)) {
                    rows.add(row);
                }
            }
            if (!rows.isEmpty()) {
                // Only setData is called, so the new month carries the matching rows but no other
                // fields of the source month.
                SaleDetail filtered = new SaleDetail();
                filtered.setData(rows);
                fragment.filteredDetails.add(filtered);
            }
        }
        // Empty text matches every non-null field, but the full list is shown instead of the
        // rebuilt copy.
        fragment.adapter.setSaleDetails(text.isEmpty() ? fragment.saleDetails : fragment.filteredDetails);
        fragment.adapter.notifyDataSetChanged();
    }

    /**
     * A null field never matches; for example, value "SO123" contains text "12" and matches.
     */
    private static boolean contains(String value, String text) {
        return value != null && value.contains(text);
    }
}
