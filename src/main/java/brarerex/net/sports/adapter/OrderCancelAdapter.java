/*
 * Shows cancel reasons as strings, one row each, with a radio icon marking at most one chosen row.
 * The chosen index lives in selectedPosition: the caller writes it through the setter, and
 * getRealView reads it when drawing each row. A new value therefore only appears once rows are
 * redrawn.
 */
package brarerex.net.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import brarerex.net.sports.R;
import brarerex.net.sports.common.ListBaseAdapter;

/**
 * 取消订单适配器
 *
 *
 */
public class OrderCancelAdapter extends ListBaseAdapter<String>{
    /**
     * -1 means no choice; any other value is compared against each row position.
     */
    private int selectedPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected View getRealView(int position, View view, ViewGroup parent) {
        OrderCancelAdapter$ViewHolder holder = null;
        // Recycled rows reuse the holder stored in their tag instead of inflating again.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ordercancel, null);
            holder = new OrderCancelAdapter$ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (OrderCancelAdapter$ViewHolder) view.getTag();
        }

        // The row text is the reason string at this position, taken from getItem.
        holder.mText.setText(getItem(position));
        // At -1 (nothing chosen, or after a reset) every icon is off. Once a position is chosen,
        // every row's icon is set either on or off.
        if (selectedPosition != -1) {
            // For example, with selectedPosition 2, row 2 shows radio_red_on while rows 0, 1 and 3
            // show radio_red_off.
            if (position == selectedPosition) {
                holder.mSelect.setImageResource(R.mipmap.radio_red_on);
            } else {
                holder.mSelect.setImageResource(R.mipmap.radio_red_off);
            }
        } else {
            holder.mSelect.setImageResource(R.mipmap.radio_red_off);
        }
        return view;
    }
}
