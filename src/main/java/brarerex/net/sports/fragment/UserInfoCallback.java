/*
 * Keeps the returned profile on the fragment and writes its name, mobile, company, main product
 * and location into the profile text views. Whether the credit block shows depends on the credit
 * amount parsed from its string. When it shows, the credit, remaining credit and period are
 * formatted through string resources. Failures leave the views untouched.
 */
package brarerex.net.sports.fragment;

import android.view.View;

import brarerex.net.sports.R;
import brarerex.net.sports.bean.PersonalData;
import brarerex.net.sports.network.ResultCallBack;

/**
 * userInfo answered: fills the profile; the credit rows show only for a customer with a credit
 * line.
 */
class UserInfoCallback extends ResultCallBack {
    private final PersonalDataFragment fragment;

    UserInfoCallback(PersonalDataFragment fragment) {
        super(PersonalData.class);
        this.fragment = fragment;
    }

    @Override
    public void logicOk(Object obj) {
        PersonalData data = (PersonalData) obj;
        fragment.personalData = data;
        fragment.mMName.setText(data.getName());
        fragment.mMPhone.setText(data.getMobile());
        fragment.mMCompany.setText(data.getCompany_name());
        fragment.mMMainProduct.setText(data.getMain_product());
        fragment.mMLocation.setText(data.getLocation());
        // credit is a string: "0" or "0.00" hides the block and "5000" shows it, while a null or
        // non-numeric value throws here.
        if (Double.parseDouble(data.getCredit()) > 0) {
            fragment.mCreditLayout.setVisibility(View.VISIBLE);
            // Each text comes from a format resource, with the raw string value as its argument.
            fragment.mCredit.setText(fragment.getString(R.string.credit, data.getCredit()));
            fragment.mCreditLeft.setText(fragment.getString(R.string.creditLeft, data.getCredit_left()));
            fragment.mPeriod.setText(fragment.getString(R.string.creditPeriod, data.getPeriod()));
        } else {
            // Hidden explicitly, so a later answer with no credit clears a block shown by an
            // earlier one.
            fragment.mCreditLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
    }
}
