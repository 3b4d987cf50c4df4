/*
 * Shows fund detail entries in a RecyclerView. onCreateViewHolder inflates item_detailed into a
 * holder, and onBindViewHolder passes it to bindItem, which fills the time, amount, note and
 * balance from the entry at that position.
 */
package brarerex.net.sports.adapter;

import android.support.v7.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import brarerex.net.sports.R;
import brarerex.net.sports.bean.Detailed;

/**
 * Description:
 * 资金明细查看的Adapter
 */
public class DetailedAdapter extends RecyclerView.Adapter {
    /**
     * This must be set through setDetails before the list asks for its size, because getItemCount
     * reads it directly.
     */
    private List<Detailed> details;//数据
    /**
     * Puts the date on one line and the hours and minutes on the next.
     */
    SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy/MM/dd\nHH:mm");
    static DetailedItemListener itemListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast always holds.
        bindItem((DetailedAdapter$ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    public DetailedAdapter$ViewHolder newViewHolder(ViewGroup parent, int viewType){
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_detailed, parent, false);
        return new DetailedAdapter$ViewHolder(v);
    }

    public void setDetails(List<Detailed> details) {
        this.details = details;
    }
    //绑定数据
    public void bindItem(DetailedAdapter$ViewHolder holder,int position){
        final Calendar c = Calendar.getInstance();
        // ctime holds whole seconds as text. Multiplying by 1000L turns them into milliseconds
        // using long arithmetic, so 1500 becomes 1500000. A non-numeric value throws
        // NumberFormatException.
        c.setTimeInMillis(Long.parseLong(details.get(position).getCtime())*1000L);
        holder.mTime.setText(dateFormat.format(c.getTime()));
        // String.valueOf gives text for any numeric type; an int passed straight to setText would
        // be read as a string resource id.
        holder.mPrice.setText(String.valueOf(details.get(position).getMoney()));
        holder.mTag.setText(details.get(position).getNote());
        holder.mBalance.setText(String.valueOf(details.get(position).getSpare_money()));
    }
}
