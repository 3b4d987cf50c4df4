/*
 * ButterKnife binder for the search history row holder. It assigns the name and remove TextViews
 * and the remove LinearLayout by id when SearchAdapter.ViewHolder calls ButterKnife.bind. unbind
 * nulls all three fields. A missing id or a mismatched widget type throws during binding, with the
 * field named in the message.
 */
package brarerex.net.sports.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

public class SearchAdapter$ViewHolder$$ViewBinder<T extends SearchAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.mName = finder.castView((View) finder.findRequiredView(source, R.id.item_search_name,
        "field 'mName'"), R.id.item_search_name, "field 'mName'");
    target.mRemove = finder.castView((View) finder.findRequiredView(source, R.id.item_Search_remove,
        "field 'mRemove'"), R.id.item_Search_remove, "field 'mRemove'");
    target.mRemoveLayout = finder.castView((View) finder.findRequiredView(source,
        R.id.item_search_removeLayout, "field 'mRemoveLayout'"), R.id.item_search_removeLayout,
        "field 'mRemoveLayout'");
  }

  @Override public void unbind(T target) {
    target.mName = null;
    target.mRemove = null;
    target.mRemoveLayout = null;
  }
}
