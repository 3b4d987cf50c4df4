/*
 * Runs phone-number registration. The user first asks for a verification code, then submits the
 * phone, the code and an optional inviter phone. sendVerificationCode and submitRegistration only
 * send requests; a RegisterCodeCallback and a RegisterCallback, each built with this fragment,
 * handle the replies. startCountdown schedules a CountdownTask on countdownTimer every second. The
 * getSeconds() value of 60 gates requests for a new code. The countdown is stopped both on view
 * teardown and when the user goes to login.
 */
package brarerex.net.sports.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import brarerex.net.sports.R;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.network.HttpResultClient;
import brarerex.net.sports.utils.AppUtils;

public class RegisterFragment extends BaseFragment
{
    VerificationCountdown countdownTimer;
    Handler        handler;
    @Bind(R.id.register_invitationPhone)
    EditText       mInvitationPhone;
    @Bind(R.id.register_phone)
    EditText       mPhone;
    @Bind(R.id.register_verification)
    EditText       mVerification;
    @Bind(R.id.register_getVerification)
    TextView       mGetVerification;
    @Bind(R.id.register_register)
    Button         mRegister;
    @Bind(R.id.register_login)
    TextView       mLogin;
    @Bind(R.id.register_phoneNumber)
    TextView       mPhoneNumber;

    public RegisterFragment()
    {
        // Both objects are made once per fragment instance. The handler is given this fragment and
        // the id of the get-code view.
        countdownTimer = new VerificationCountdown();
        handler = new CountdownHandler(this, R.id.register_getVerification);
    }

    @Override
    protected void onInit()
    {
        showTitle();
        mBtnLeft.setImageResource(R.mipmap.btn_black_back);
        mTxTitle.setText(R.string.phoneRegister);
        mBtnLeft.setOnClickListener(this);
        mLogin.setOnClickListener(this);
        mGetVerification.setOnClickListener(this);
        mRegister.setOnClickListener(this);
    }
    @Override
    public void httpClient()
    {

    }

    @Override
    protected void destroyView()
    {
        // Stops the countdown when the view is torn down. The ButterKnife unbind happens
        // separately, in onDestroyView.
        countdownTimer.stopCountdown();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater)
    {
        View view = inflater.inflate(R.layout.fragment_register, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onViewClick(View view)
    {
        switch (view.getId())
        {
            case R.id.title_btnBack:
                getFragmentManager().popBackStack();
                break;
            case R.id.register_getVerification:
                // A new code can only be requested while the countdown is not running
                if (countdownTimer.getSeconds() == 60)
                    if (AppUtils.isPhone(mPhone.getText().toString()))
                        sendVerificationCode();
                    else
                        Toast.makeText(getActivity(), R.string.correctPhone, Toast.LENGTH_SHORT).show();
                break;
            case R.id.register_register:
                submitRegistration();
                break;
            case R.id.register_login:
                // Stopping here keeps the countdown from running on after the fragment pops back
                // to login.
                countdownTimer.stopCountdown();
                getFragmentManager().popBackStack();
                break;
        }
    }

    private void sendVerificationCode()
    {
        HttpResultClient resultClient = new HttpResultClient();
        resultClient.verificationCode(mPhone.getText().toString(), new RegisterCodeCallback(this));
    }

    /**
     * Package-private, so other classes in this package can start the countdown; nothing in this
     * class calls it. A delay of 0 and a period of 1000 ms mean the first tick runs at once, then
     * one per second.
     */
    final void startCountdown()
    {
        CountdownTask task = new CountdownTask(countdownTimer, handler);
        countdownTimer.schedule(task, 0, 1000);
    }

    private void submitRegistration()
    {

        String verification = mVerification.getText().toString();
        String phone        = mPhone.getText().toString();
        String invitationPhone = mInvitationPhone.getText().toString();
        // An empty invitation phone is allowed and is sent as empty. A non-empty one must pass
        // isPhone, or submission stops with a toast.
        if (!invitationPhone.isEmpty())
            if (!AppUtils.isPhone(invitationPhone))
            {
                Toast.makeText(getActivity(), R.string.correctInvitationPhone, Toast.LENGTH_SHORT).show();
                return;
            }
        // Only an empty code blocks the request. The phone field is sent as typed, with no isPhone
        // check in this method.
        if (verification.isEmpty())
            Toast.makeText(getActivity(), R.string.parseInputVerification, Toast.LENGTH_SHORT).show();
        else
        {
            HttpResultClient resultClient = new HttpResultClient();
            // RegisterCallback receives the phone string along with this fragment.
            resultClient.register(verification,phone,invitationPhone,new RegisterCallback(this,phone));

        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
