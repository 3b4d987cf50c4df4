/*
 * Keeps the background layout, indicator bar and name text of one category row, bound from the row
 * view passed to the constructor.
 */
package brarerex.net.sports.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import brarerex.net.sports.R;

class ClassOneAdapter$ViewHolder {
    @Bind(R.id.classOne_Layout)     LinearLayout classOneLayout;
    @Bind(R.id.classOne_view)       View classOneView;
    @Bind(R.id.classOne_name)       TextView classOneName;
    ClassOneAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
