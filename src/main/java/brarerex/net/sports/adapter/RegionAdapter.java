/*
 * Lists delivery regions, one row each, showing the region's name.
 */
package brarerex.net.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import brarerex.net.sports.R;
import brarerex.net.sports.bean.Region;
import brarerex.net.sports.common.ListBaseAdapter;

/**
 * 配送地区适配器
 *
 */

public class RegionAdapter extends ListBaseAdapter<Region> {
    /**
     * Inflates and tags a holder for a new row, and reuses the tagged holder for a recycled one.
     */
    @Override
    protected View getRealView(int position, View view, ViewGroup parent) {
        RegionAdapter$ViewHolder holder=null;
        if (view==null){
            view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_region,null);
            holder=new RegionAdapter$ViewHolder(view);
            view.setTag(holder);
        }
        else
        {
            holder=(RegionAdapter$ViewHolder)view.getTag();
        }
        // The Region is read straight from getData() by position, and its region_name becomes the
        // row text.
        holder.itemRegionName.setText(getData().get(position).getRegion_name());
        return view;
    }
}
