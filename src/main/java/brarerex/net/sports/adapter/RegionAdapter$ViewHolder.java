/*
 * Keeps the name view of one region row, bound by ButterKnife in the constructor.
 */
package brarerex.net.sports.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import brarerex.net.sports.R;

class RegionAdapter$ViewHolder {

    @Bind(R.id.item_region_name)
    TextView itemRegionName;

    RegionAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
