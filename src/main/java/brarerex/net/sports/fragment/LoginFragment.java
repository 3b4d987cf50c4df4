/*
 * Runs login by phone number and verification code. onInit fills the phone field and sends clicks
 * to onViewClick, which pops back, requests a code, logs in, or posts EventBus messages for
 * register and the wechatSign button. Code and login requests go through HttpResultClient with
 * LoginCodeCallback and LoginCallback. startCountdown is not private; it schedules a CountdownTask
 * every second that reports through countdownHandler.
 */
package brarerex.net.sports.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.R;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.common.Config;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.db.greendao.User;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.HttpResultClient;
import brarerex.net.sports.utils.AppUtils;

public class LoginFragment extends BaseFragment {

    @Bind(R.id.login_back)
    ImageButton mBtnBack;
    @Bind(R.id.login_phone)
    EditText mEdtPhone;
    @Bind(R.id.login_getVerification)
    TextView mGetVerification;
    @Bind(R.id.login_verification)
    EditText mEdtVerification;
    @Bind(R.id.login_sign)
    Button mBtnSign;
    @Bind(R.id.login_register)
    TextView mRegister;
    @Bind(R.id.login_wechatSign)
    ImageButton mWechatSign;
    @Bind(R.id.login_phoneNumber)
    TextView mTxPhoneNumber;

    VerificationCountdown countdown = new VerificationCountdown();//定时器计数对象

    Handler countdownHandler = new CountdownHandler(this, R.id.login_getVerification);//发送倒计时数字String

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_login, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void httpClient() {

    }

    @Override
    protected void onInit() {
        // the fill below shows each time the screen opens, not the text the fields kept
        mEdtPhone.setSaveEnabled(false);
        mEdtVerification.setSaveEnabled(false);
        mEdtVerification.setText("");
        mBtnBack.setOnClickListener(this);
        mBtnSign.setOnClickListener(this);
        mRegister.setOnClickListener(this);
        mGetVerification.setOnClickListener(this);
        mWechatSign.setOnClickListener(this);

        // The user name is used only when AppUtils.isPhone accepts it; any other name leaves the
        // field unchanged.
        User user = SportsApplication.getInstance().getCurrentUser();
        if (user != null && AppUtils.isPhone(user.getUserName())) {
            mEdtPhone.setText(user.getUserName());
        }
        // The stored phone, when there is one, takes the place of the user name set above.
        String phoneNum = Config.getPreferencesValue(getActivity(), "phoneNum");
        if (!phoneNum.isEmpty()) {
            mEdtPhone.setText(phoneNum);
        }
    }

    @Override
    protected void destroyView() {
    }

    @Override
    protected void onViewClick(View v) {
        // One message object serves both posting branches; the other branches leave it unused.
        EventMessage msg = new EventMessage();
        switch (v.getId()) {
            case R.id.login_back:
                getFragmentManager().popBackStack();
                break;
            case R.id.login_getVerification:
                // a new code may only be requested while the countdown is idle
                if (countdown.getSeconds() == 60) {
                    // The phone is checked before any request; an invalid number only shows the
                    // correctPhone toast.
                    if (AppUtils.isPhone(mEdtPhone.getText().toString())) {
                        requestVerificationCode();
                    } else {
                        Toast.makeText(getActivity(), R.string.correctPhone, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.login_sign:
                login();
                break;
            case R.id.login_register:
                // Register posts type 16 and the wechatSign button posts type 27; neither changes
                // this fragment.
                msg.setType(16);
                EventBus.getDefault().post(msg);
                break;
            case R.id.login_wechatSign:
                msg.setType(27);
                EventBus.getDefault().post(msg);
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void requestVerificationCode() {
        String phone = mEdtPhone.getText().toString();
        final HttpResultClient client = new HttpResultClient();
        client.loginVerificationCode(phone, new LoginCodeCallback(this));
    }

    /**
     * 验证码登录
     */
    private void login() {
        String verification = mEdtVerification.getText().toString();
        String phone = mEdtPhone.getText().toString();
        // The phone is validated first, and then the code is checked only for being empty.
        if (!AppUtils.isPhone(phone)) {
            Toast.makeText(getActivity(), R.string.correctPhone, Toast.LENGTH_SHORT).show();
            return;
        }
        if (verification.isEmpty()) {
            Toast.makeText(getActivity(), R.string.parseInputVerification, Toast.LENGTH_SHORT).show();
            return;
        }
        final HttpResultClient client = new HttpResultClient();
        // The two null arguments are passed as they are, and LoginCallback is given the phone that
        // was sent.
        client.login(verification, phone, null, null, new LoginCallback(this, phone));
    }

    /**
     * 开启倒计时
     */
    final void startCountdown() {
        // The task starts at once and repeats every 1000 ms. It gets the shared countdown object
        // and handler, so the code request text updates through countdownHandler.
        CountdownTask mCountdownTask = new CountdownTask(countdown, countdownHandler);
        countdown.schedule(mCountdownTask, 0, 1000);
    }

}
