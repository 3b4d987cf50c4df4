/*
 * Assigns the seven views of the phone registration screen to RegisterFragment's fields when the
 * fragment is bound, and sets the same seven to null on unbind. Each field comes from a required
 * lookup followed by a cast to its declared class. A layout without one of these ids, or with a
 * different widget type under it, therefore fails at bind time with the field's description. The
 * failure does not surface later as a null or class-cast error in the fragment.
 */
package brarerex.net.sports.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import brarerex.net.sports.R;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ViewBinder<T>
{
    @Override
    public void bind(Finder finder, final T target, Object source)
    {
        // Three EditTexts take input: the invitation phone, the phone and the verification code.
        // The remaining fields are TextViews and one Button.
        View view;
        view = (View) finder.findRequiredView(source, R.id.register_invitationPhone, "field 'mInvitationPhone'");
        target.mInvitationPhone = (EditText) finder.castView(view, R.id.register_invitationPhone, "field 'mInvitationPhone'");
        view = (View) finder.findRequiredView(source, R.id.register_phone, "field 'mPhone'");
        target.mPhone = (EditText) finder.castView(view, R.id.register_phone, "field 'mPhone'");
        view = (View) finder.findRequiredView(source, R.id.register_verification, "field 'mVerification'");
        target.mVerification = (EditText) finder.castView(view, R.id.register_verification, "field 'mVerification'");
        view = (View) finder.findRequiredView(source, R.id.register_getVerification, "field 'mGetVerification'");
        target.mGetVerification = (TextView) finder.castView(view, R.id.register_getVerification, "field 'mGetVerification'");
        view = (View) finder.findRequiredView(source, R.id.register_register, "field 'mRegister'");
        target.mRegister = (Button) finder.castView(view, R.id.register_register, "field 'mRegister'");
        view = (View) finder.findRequiredView(source, R.id.register_login, "field 'mLogin'");
        target.mLogin = (TextView) finder.castView(view, R.id.register_login, "field 'mLogin'");
        view = (View) finder.findRequiredView(source, R.id.register_phoneNumber, "field 'mPhoneNumber'");
        target.mPhoneNumber = (TextView) finder.castView(view, R.id.register_phoneNumber, "field 'mPhoneNumber'");
    }

    @Override
    public void unbind(T target)
    {
        // This runs from RegisterFragment.onDestroyView through ButterKnife.unbind, after the
        // superclass teardown has finished.
        target.mInvitationPhone  = null;
        target.mPhone  = null;
        target.mVerification  = null;
        target.mGetVerification  = null;
        target.mRegister  = null;
        target.mLogin  = null;
        target.mPhoneNumber  = null;
    }
}
