/*
 * Marks the tapped first-level row in the fragment's left adapter, then passes that category's
 * name and second-level data to the fragment to show.
 */
package brarerex.net.sports.fragment;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import brarerex.net.sports.bean.OneClassify;

/**
 * A first-level row tapped: it is marked and its second level shown on the right.
 */
class OneClassifyItemClickListener implements AdapterView.OnItemClickListener {
    private final ClassFragment fragment;
    /**
     * Indexed by the tapped position, so it must keep the same order as the rows of the left list.
     */
    private final List<OneClassify> oneClassifies;

    OneClassifyItemClickListener(ClassFragment fragment, List<OneClassify> oneClassifies) {
        this.fragment = fragment;
        this.oneClassifies = oneClassifies;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.oneAdapter.setSelectedPosition(position);
        // Redraws the rows so that the selection mark moves to the new position.
        fragment.oneAdapter.notifyDataSetChanged();
        fragment.showTwoClassify(oneClassifies.get(position).getCat_name(), oneClassifies.get(position).getData());
    }
}
