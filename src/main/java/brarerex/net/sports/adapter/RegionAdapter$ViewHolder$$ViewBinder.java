/*
 * Connects a region row holder to its name text by id, and clears it on unbind.
 */
package brarerex.net.sports.adapter;

import android.view.View;

import butterknife.ButterKnife;

import brarerex.net.sports.R;

public class RegionAdapter$ViewHolder$$ViewBinder<T extends RegionAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {

        @Override
        public void bind(final ButterKnife.Finder finder, final T target, Object source) {
            View view;
            // The id must exist in the row; the quoted field names the missing view otherwise.
            view = finder.findRequiredView(source, R.id.item_region_name, "field 'itemRegionName'");
            target.itemRegionName = finder.castView(view, R.id.item_region_name, "field 'itemRegionName'");
        }

        @Override
        public void unbind(T target) {
            target.itemRegionName = null;
        }
    }
