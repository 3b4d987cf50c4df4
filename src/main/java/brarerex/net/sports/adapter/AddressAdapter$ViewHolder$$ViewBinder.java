/*
 * Fills the holder for an address row. bind looks up the select marker, name, phone, address, edit
 * label and divider by id in source and stores them on the holder, and unbind clears the same six
 * fields.
 */
package brarerex.net.sports.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

public class AddressAdapter$ViewHolder$$ViewBinder<T extends AddressAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type stops binding with an error that names the field.
    view = finder.findRequiredView(source, R.id.item_address_select, "field 'mSelect'");
    target.mSelect = finder.castView(view, R.id.item_address_select, "field 'mSelect'");
    view = finder.findRequiredView(source, R.id.item_address_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.item_address_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.item_address_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.item_address_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.item_address_address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.item_address_address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.item_address_edit, "field 'mEdit'");
    target.mEdit = finder.castView(view, R.id.item_address_edit, "field 'mEdit'");
    view = finder.findRequiredView(source, R.id.item_address_line, "field 'mLine'");
    // mLine is declared as a plain View, so the found view is stored without a cast and any view
    // type is accepted.
    target.mLine = view;
  }

  @Override public void unbind(T target) {
    target.mSelect = null;
    target.mName = null;
    target.mPhone = null;
    target.mAddress = null;
    target.mEdit = null;
    target.mLine = null;
  }
}
