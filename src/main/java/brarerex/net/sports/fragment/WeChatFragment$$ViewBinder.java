/*
 * Looks up each of the seven views WeChatFragment uses by id within source and stores them in that
 * fragment's fields, and unbind sets the same fields back to null. For every field,
 * findRequiredView fetches the view and fails with the quoted field description if the id is
 * absent, and castView then converts it to the field's declared type. The ButterKnife.bind and
 * ButterKnife.unbind calls in WeChatFragment are what reach this class.
 */
package brarerex.net.sports.fragment;

import android.view.View;

import butterknife.ButterKnife;

import brarerex.net.sports.R;

public class WeChatFragment$$ViewBinder<T extends WeChatFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.weChat_Layout, "field 'mBindLayout'");
    target.mBindLayout = finder.castView(view, R.id.weChat_Layout, "field 'mBindLayout'");
    view = finder.findRequiredView(source, R.id.weChat_head, "field 'mHead'");
    target.mHead = finder.castView(view, R.id.weChat_head, "field 'mHead'");
    view = finder.findRequiredView(source, R.id.weChat_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.weChat_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.weChat_phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.weChat_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.weChat_verification, "field 'mVerification'");
    target.mVerification = finder.castView(view, R.id.weChat_verification, "field 'mVerification'");
    view = finder.findRequiredView(source, R.id.weChat_getVerification, "field 'mGetVerification'");
    target.mGetVerification = finder.castView(view, R.id.weChat_getVerification, "field 'mGetVerification'");
    view = finder.findRequiredView(source, R.id.weChat_sign, "field 'mSign'");
    target.mSign = finder.castView(view, R.id.weChat_sign, "field 'mSign'");
  }

  /**
   * Nulls every field that bind assigned, so the fragment holds no views once its layout is gone.
   */
  @Override public void unbind(T target) {
    target.mBindLayout = null;
    target.mHead = null;
    target.mName = null;
    target.mPhone = null;
    target.mVerification = null;
    target.mGetVerification = null;
    target.mSign = null;
  }
}
