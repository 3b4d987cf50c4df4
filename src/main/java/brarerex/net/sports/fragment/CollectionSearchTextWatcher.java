/*
 * Refilters on every edit: filteredCommods is rebuilt from the full commodList and becomes the
 * rows of the adapter that CollectionListCallback created. The first two callbacks do nothing.
 */
package brarerex.net.sports.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import brarerex.net.sports.bean.Commod;

/**
 * Typing in the favourites' search box shows only the favourites whose name holds the text.
 */
class CollectionSearchTextWatcher implements TextWatcher {
    private final CollectionFragment fragment;

    CollectionSearchTextWatcher(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (fragment.commodList == null) {
            return;
        }
        // The match ignores case and outer spaces, so " Ball " finds "Football"; an empty text
        // matches every name, which brings the whole list back.
        String text = s.toString().trim().toLowerCase();
        // The same list is reused, so it is cleared before refilling to avoid duplicate rows.
        fragment.filteredCommods.clear();
        for (Commod commod : fragment.commodList) {
            if (commod.getPname().toLowerCase().contains(text)) {
                fragment.filteredCommods.add(commod);
            }
        }
        fragment.resultAdapter.setCommods(fragment.filteredCommods);
        fragment.resultAdapter.refresh();
    }
}
