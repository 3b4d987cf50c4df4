/*
 * Runs a WeChat login screen. onInit shows a loading dialog, checks the installed WeChat app and
 * sends an authorization request, or it leaves the screen 300 ms later if WeChat is missing or too
 * old. Bus event 28 carries the WeChat user info and starts a server login with its openid and
 * name, while event 29 only hides the dialog. The phone form then requests a verification code,
 * gated by the countdown timer, and binds the phone to the openid kept from event 28.
 */
package brarerex.net.sports.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.R;
import brarerex.net.sports.bean.WeChatInfo;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.db.greendao.User;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.HttpResultClient;
import brarerex.net.sports.utils.AppUtils;
import brarerex.net.sports.view.LoadingDialog;

public class WeChatFragment extends BaseFragment {
    @Bind(R.id.weChat_Layout)
    LinearLayout mBindLayout;
    @Bind(R.id.weChat_head)
    ImageView mHead;
    @Bind(R.id.weChat_name)
    TextView mName;
    @Bind(R.id.weChat_phone)
    EditText mPhone;
    @Bind(R.id.weChat_verification)
    EditText mVerification;
    @Bind(R.id.weChat_getVerification)
    TextView mGetVerification;
    @Bind(R.id.weChat_sign)
    Button mSign;

    private IWXAPI wxApi;
    /**
     * Set only by bus event 28 and read by the sign click, so binding needs that event to have
     * arrived first.
     */
    WeChatInfo wechatInfo;
    User user;

    LoadingDialog loadingDialog;

    //定时器
    VerificationCountdown timer = new VerificationCountdown();
    /**
     * Shared with each CountdownTask that startCountdown schedules, and built with this fragment
     * and the get-code view id.
     */
    Handler handler = new CountdownHandler(this, R.id.weChat_getVerification);

    //启动定时器
    final void startCountdown(){
        // No delay and a 1000 ms period, so the task runs at once and then every second.
        CountdownTask countdownTask = new CountdownTask(timer, handler);
        timer.schedule(countdownTask, 0, 1000);
    }

    private void requestVerification(String phone){
        // The reply goes to a WeChatCodeCallback that holds this fragment; this method does not
        // start the countdown itself.
        new HttpResultClient().getWeChatSend(phone, new WeChatCodeCallback(this));
    }

    private void bindWeChat(String code, String phone, String openId, String nickName){
        new HttpResultClient().weChatBind(code, phone, openId, nickName, new WeChatBindCallback(this, phone));
    }

    @Override
    protected void destroyView() {
        // the spinner goes with the screen (it stays up when WeChat is missing)
        loadingDialog.dismiss();
        // Pairs with the register in onCreateView; without it the bus would keep delivering events
        // 28 and 29 to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void httpClient() {

    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_wechat,null);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * EventBus delivers to methods named onEventMainThread on the main thread; only types 28 and
     * 29 are acted on, and any other type is ignored.
     */
    public void onEventMainThread(EventMessage event) {
        if (event.getType() == 28){
            //收到微信授权信息后登录
            wechatInfo = (WeChatInfo)event.getData();
            new HttpResultClient().login(null,null,wechatInfo.getOpenid(),wechatInfo.getName(),new WeChatLoginCallback(this));

        } else if (event.getType() == 29) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onInit() {
        // Shown before any check, and only event 29 or destroyView dismisses it.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();

        showTitle();
        mBtnLeft.setImageResource(R.mipmap.btn_black_back);
        mTxTitle.setText("微信登陆");
        mBtnLeft.setOnClickListener(this);
        mGetVerification.setOnClickListener(this);
        mSign.setOnClickListener(this);
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        // On the missing-app path the screen is popped by a runnable 300 ms later, and the early
        // return skips registration and the auth request.
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(getActivity(), "请先安装微信应用", Toast.LENGTH_SHORT)
                    .show();
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                }
            }, 300);
            return;
        }
        // Same exit path when the installed WeChat does not support the SDK's API.
        if (!wxApi.isWXAppSupportAPI()) {
            Toast.makeText(getActivity(), "请先更新微信应用", Toast.LENGTH_SHORT)
                    .show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                }

            }, 300);
            return;
        }
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Asks for the snsapi_userinfo scope with a fixed state string; no reply is read here,
        // only the bus events.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "sports_login";
        wxApi.sendReq(req);
    }

    @Override
    protected void onViewClick(View view) {
        String phone = mPhone.getText().toString();

        switch (view.getId()) {
            case R.id.title_btnBack:
                // Stopping the countdown first keeps its timer from ticking after the screen is
                // popped.
                timer.stopCountdown();
                getFragmentManager().popBackStack();
                break;
            case R.id.weChat_getVerification:
                // A code is requested only while getSeconds() reads 60; any other value, such as
                // 45, makes the tap silently do nothing.
                if (timer.getSeconds() == 60) {
                    if (AppUtils.isPhone(phone)) {
                        requestVerification(phone);
                    } else {
                        Toast.makeText(getActivity(), R.string.correctPhone, Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case R.id.weChat_sign:
                if (AppUtils.isPhone(phone)) {
                    String verification = mVerification.getText().toString();
                    // Blank or whitespace-only codes are rejected, but a code that passes is sent
                    // untrimmed, so " 1234" keeps its leading space.
                    if (verification.trim().isEmpty()) {
                        Toast.makeText(getActivity(), R.string.parseInputVerification, Toast.LENGTH_SHORT).show();
                    } else {
                        bindWeChat(verification, phone, wechatInfo.getOpenid(), wechatInfo.getName());
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.correctPhone, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
