/*
 * Lists first-level categories by name and marks one as selected. The row at selectedPosition gets
 * a white background and a visible indicator, and every other row gets a gray background with the
 * indicator hidden.
 */
package brarerex.net.sports.adapter;

import android.view.View;
import android.view.ViewGroup;

import brarerex.net.sports.R;
import brarerex.net.sports.bean.OneClassify;
import brarerex.net.sports.common.ListBaseAdapter;

public class ClassOneAdapter extends ListBaseAdapter<OneClassify>{

    /**
     * -1 matches no row because positions start at 0, so nothing is highlighted until a position
     * is set.
     */
    private int selectedPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the value; rows change on their next getRealView, so the list must be redrawn to
     * show the new selection.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        final ClassOneAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.item_classone,null);
            holder=new ClassOneAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ClassOneAdapter$ViewHolder) convertView.getTag();
        }
        holder.classOneName.setText(getItem(position).getCat_name());
        //根据选中位置设置背景和指示条
        if((position==selectedPosition)){
            holder.classOneLayout.setBackgroundResource(R.color.white);
            holder.classOneView.setVisibility(View.VISIBLE);
        }else{
            holder.classOneLayout.setBackgroundResource(R.color.appGray);
            holder.classOneView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
