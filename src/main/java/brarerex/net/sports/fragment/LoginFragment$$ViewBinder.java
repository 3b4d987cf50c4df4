/*
 * Binds the eight LoginFragment widgets to their login_* views with ButterKnife: the back button,
 * phone and code fields, code request text, sign button, register text, wechatSign button and
 * phone-number text. Unbind nulls all eight.
 */
package brarerex.net.sports.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ViewBinder<T> {
  /**
   * Each view is looked up by id and then cast to the field's declared type. A missing id stops
   * binding with an error naming the field, and a widget of another type fails in the cast the
   * same way.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_back, "field 'mBtnBack'");
    target.mBtnBack = finder.castView(view, R.id.login_back, "field 'mBtnBack'");
    view = finder.findRequiredView(source, R.id.login_phone, "field 'mEdtPhone'");
    target.mEdtPhone = finder.castView(view, R.id.login_phone, "field 'mEdtPhone'");
    view = finder.findRequiredView(source, R.id.login_getVerification, "field 'mGetVerification'");
    target.mGetVerification = finder.castView(view, R.id.login_getVerification, "field 'mGetVerification'");
    view = finder.findRequiredView(source, R.id.login_verification, "field 'mEdtVerification'");
    target.mEdtVerification = finder.castView(view, R.id.login_verification, "field 'mEdtVerification'");
    view = finder.findRequiredView(source, R.id.login_sign, "field 'mBtnSign'");
    target.mBtnSign = finder.castView(view, R.id.login_sign, "field 'mBtnSign'");
    view = finder.findRequiredView(source, R.id.login_register, "field 'mRegister'");
    target.mRegister = finder.castView(view, R.id.login_register, "field 'mRegister'");
    view = finder.findRequiredView(source, R.id.login_wechatSign, "field 'mWechatSign'");
    target.mWechatSign = finder.castView(view, R.id.login_wechatSign, "field 'mWechatSign'");
    view = finder.findRequiredView(source, R.id.login_phoneNumber, "field 'mTxPhoneNumber'");
    target.mTxPhoneNumber = finder.castView(view, R.id.login_phoneNumber, "field 'mTxPhoneNumber'");
  }

  /**
   * Clearing every field drops the references to the old view tree, so the fragment no longer
   * holds it after its view goes away.
   */
  @Override public void unbind(T target) {
    target.mBtnBack = null;
    target.mEdtPhone = null;
    target.mGetVerification = null;
    target.mEdtVerification = null;
    target.mBtnSign = null;
    target.mRegister = null;
    target.mWechatSign = null;
    target.mTxPhoneNumber = null;
  }
}
