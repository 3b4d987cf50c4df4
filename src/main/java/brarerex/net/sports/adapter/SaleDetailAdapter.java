/*
 * RecyclerView adapter that flattens a list of SaleDetail groups, each holding a list of
 * SaleDetailData rows, into one scrolling list. getItemCount adds up the row counts, and
 * onBindViewHolder maps a flat position back to a group and an index inside it. The last row of
 * each group also shows a subtotal panel: the year and month parsed from that row's time, plus the
 * sums of money and fee over the group. setSaleDetails must be called before the list is laid out,
 * because getItemCount iterates the list without a null check. The context used for string
 * formatting is captured when the first holder is created.
 */
package brarerex.net.sports.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

import brarerex.net.sports.R;
import brarerex.net.sports.bean.SaleDetail;
import brarerex.net.sports.bean.SaleDetailData;

public class SaleDetailAdapter extends RecyclerView.Adapter<SaleDetailAdapter.ViewHolder> {


    /**
     * Set in onCreateViewHolder from the parent, so it is non-null only once a holder exists;
     * onBindViewHolder depends on that order.
     */
    private Context context;
    private List<SaleDetail> saleDetails;

    /**
     * Static, so a single value is shared by every instance of this adapter.
     */
    static SaleDetailListener listener;


    /**
     * Counts every row of every group, so an empty group adds nothing. For example, groups of 2
     * and 3 rows give 5 items.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        for (SaleDetail s : saleDetails) {
            for (SaleDetailData ignored : s.getData()) {
                count++;
            }
        }
        return count;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saledetail, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Only stores the reference; the caller must notify the RecyclerView for the new rows to
     * appear.
     */
    public void setSaleDetails(List<SaleDetail> saleDetails) {
        this.saleDetails = saleDetails;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Index of the group that the remaining position falls in.
        int group = 0;
        // Each group's rows follow the previous group's: positions past a group's size go on to
        // the next group.
        SaleDetail saleDetail = saleDetails.get(0);
        // Example: with groups of 2 and 3 rows, position 3 fails to fit the first group (3+1 > 2)
        // and becomes 1 in group 1, which fits (1+1 <= 3), so row 1 of the second group is shown.
        // An empty group always fails the test and is skipped. The position must be below
        // getItemCount, or the group index runs past the list.
        while (position + 1 > saleDetails.get(group).getData().size()) {
            position -= saleDetails.get(group).getData().size();
            group++;
            saleDetail = saleDetails.get(group);
        }
        holder.mOrder.setText(saleDetail.getData().get(position).getOrder_sn());
        holder.mTime.setText(saleDetail.getData().get(position).getCtime());
        holder.mName.setText(saleDetail.getData().get(position).getCus_name());
        holder.mPhone.setText(saleDetail.getData().get(position).getReg_mobile());
        holder.mAddress.setText(saleDetail.getData().get(position).getCompany_name());
        holder.mDetailDetailed.setText(String.valueOf(saleDetail.getData().get(position).getMoney()));
        holder.mDetailPrice.setText(String.valueOf(saleDetail.getData().get(position).getG_fee()));

        // Only the last row of a group shows the subtotal.
        if (position == saleDetail.getData().size() - 1){
            holder.mSubtotalLayout.setVisibility(View.VISIBLE);
            Calendar calendar = Calendar.getInstance();
            // The pattern must match the format of getCtime. If parsing fails, the calendar keeps
            // the current time, so the subtotal shows the current year and month.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            try {
                calendar.setTime(sdf.parse(saleDetail.getData().get(position).getCtime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so adding one gives 1 for January through 12 for
            // December.
            int month = calendar.get(Calendar.MONTH) + 1;
            holder.mSubtotal.setText(String.format(context.getString(R.string.subtotal),year,month));

            float total = 0;
            float commission = 0;
            float pubCom = 0;
            // Sums across the whole group, not just the rows up to this one. A money or fee string
            // that is not a number throws NumberFormatException, which nothing here catches.
            for (SaleDetailData s : saleDetail.getData()) {
                total += Float.parseFloat(s.getMoney());
                commission += Float.parseFloat(s.getG_fee());
            }
            holder.mSubtotalDetailed.setText(String.valueOf(total));
            holder.mSubtotalSalePrice.setText(String.valueOf(commission));
            holder.mSubtotalPartnerPrice.setText(String.valueOf(pubCom));


        }else {
            // Holders are recycled, so a holder that once showed a subtotal would keep it visible
            // unless it is hidden explicitly here.
            holder.mSubtotalLayout.setVisibility(View.GONE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_saleOrder)
        TextView mOrder;
        @Bind(R.id.item_saleTime)
        TextView mTime;
        @Bind(R.id.item_saleName)
        TextView mName;
        @Bind(R.id.item_salePhone)
        TextView mPhone;
        @Bind(R.id.item_saleAddress)
        TextView mAddress;
        @Bind(R.id.item_saleDetailDetailed)
        TextView mDetailDetailed;
        @Bind(R.id.item_saleDetailPrice)
        TextView mDetailPrice;
        @Bind(R.id.item_partnerPrice)
        TextView mPartnerPrice;
        @Bind(R.id.item_saleSubtotal)
        TextView mSubtotal;
        @Bind(R.id.item_sale_SubtotalDetailed)
        TextView mSubtotalDetailed;
        @Bind(R.id.item_SubtotalSalePrice)
        TextView mSubtotalSalePrice;
        @Bind(R.id.item_SubtotalPartnerPrice)
        TextView mSubtotalPartnerPrice;
        @Bind(R.id.item_saleSubtotalLayout)
        LinearLayout mSubtotalLayout;

        /**
         * Binds the annotated fields through ButterKnife, then attaches one click listener per
         * holder that holds both the holder and its view.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new SaleItemClickListener(this,itemView));
        }
    }
}
