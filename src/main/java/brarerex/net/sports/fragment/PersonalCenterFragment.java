/*
 * Shows the personal-centre screen and keeps its header in step with the stored user. onCreateView
 * binds the views and registers the fragment on the default EventBus. onInit wires the menu clicks
 * and draws the logged-in or logged-out header once, and onEventMainThread redraws the header
 * whenever a type -1 message arrives. A click either posts an EventMessage naming the screen to
 * open or, for sign-out, deletes the stored user and redraws the logged-out header locally.
 * destroyView undoes the registration and the binding.
 */
package brarerex.net.sports.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.R;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.db.greendao.User;
import brarerex.net.sports.db.helper.UserManager;
import brarerex.net.sports.event.EventMessage;

/**
 * Description: 个人中心
 */
public class PersonalCenterFragment extends BaseFragment {

    @Bind(R.id.center_headPortrait)
    TextView mHeadPortrait;
    @Bind(R.id.center_name)
    TextView mName;
    @Bind(R.id.center_phone)
    TextView mPhone;
    @Bind(R.id.center_collection)
    TextView mCollection;
    @Bind(R.id.center_personalData)
    TextView mPersonalData;
    @Bind(R.id.center_statistics)
    TextView mStatistics;
    @Bind(R.id.center_details)
    TextView mDetails;
    @Bind(R.id.center_commission)
    TextView mCommission;
    @Bind(R.id.center_signOut)
    Button mSignOut;
    @Bind(R.id.center_statu)
    TextView mStatu;

    @Override
    public void httpClient() {

    }

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_personalcenter, null);
        ButterKnife.bind(this, view);
        // Pairs with the unregister in destroyView; EventBus throws if the same subscriber is
        // registered twice without an unregister in between.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Type -1 comes after a login, or after a 1004 answer has cleared the user; it refreshes the
     * header from the stored user.
     */
    public void onEventMainThread(EventMessage event) {
        // Only type -1 is handled, and every other type is ignored.
        switch (event.getType()) {
            case -1:
                // -1 also follows a 1004 answer, which has cleared the user: show the signed-out state.
                if (SportsApplication.getInstance().getCurrentUser() == null) {
                    mHeadPortrait.setOnClickListener(this);
                    mHeadPortrait.setText(R.string.loginAndSign);
                    mStatu.setText("");
                    mSignOut.setText(R.string.sign);
                    break;
                }
                // Status "0" shows the audit-not-passed text, "2" shows the frozen text, and any
                // other value, null included, clears the line. Calling equals on the literal means
                // a null status cannot throw.
                mHeadPortrait.setText(SportsApplication.getInstance().getCurrentUser().getUserName());
                if ("0".equals(SportsApplication.getInstance().getCurrentUser().getStatus())){
                    mStatu.setText(R.string.auditNotPassed);
                }else if ("2".equals(SportsApplication.getInstance().getCurrentUser().getStatus())){
                    mStatu.setText(R.string.userFrozen);
                }else{
                    mStatu.setText(null);
                }
                // Removing the listener makes header clicks do nothing while logged in; the
                // logged-out branches attach it again.
                mHeadPortrait.setOnClickListener(null);
                mSignOut.setText(R.string.signOut);
                break;
        }
    }

    @Override
    protected void onInit() {
        mCollection.setOnClickListener(this);
        mPersonalData.setOnClickListener(this);
        mStatistics.setOnClickListener(this);
        mDetails.setOnClickListener(this);
        mCommission.setOnClickListener(this);
        mSignOut.setOnClickListener(this);

        // Unlike the type -1 handler, a status other than "0" or "2" leaves mStatu as the layout
        // set it rather than clearing it.
        User user = SportsApplication.getInstance().getCurrentUser();
        if (user != null) {
            mHeadPortrait.setText(SportsApplication.getInstance().getCurrentUser().getUserName());
            if ("0".equals(user.getStatus())){
                mStatu.setText(R.string.auditNotPassed);
            }else if ("2".equals(user.getStatus())){
                mStatu.setText(R.string.userFrozen);
            }
            mHeadPortrait.setOnClickListener(null);
            mSignOut.setText(R.string.signOut);
        } else {
            // When logged out, a header click leads to type 15, and the button shows the sign-in
            // text.
            mHeadPortrait.setOnClickListener(this);
            mSignOut.setText(R.string.sign);
        }
    }

    @Override
    protected void onViewClick(View v) {
        // The message is posted only when a case sets a type.
        EventMessage eventMessage = new EventMessage();
        // Six ids are handled; a click on any other view leaves the type unset.
        switch (v.getId()) {
            case R.id.center_headPortrait:
                //去登录/注册页面
                if (SportsApplication.getInstance().getCurrentUser() == null) {
                    // With a user present this case sets no type, so nothing is posted.
                    eventMessage.setType(15);
                }
                break;
            case R.id.center_collection:
                //收藏夹
                eventMessage.setType(18);
                break;
            case R.id.center_personalData:
                //个人资料
                eventMessage.setType(14);
                break;
            case R.id.center_statistics:
                //统计
                eventMessage.setType(19);
                break;
            case R.id.center_details:
                //明细
                eventMessage.setType(20);
                break;
            case R.id.center_commission:
                //提成
                eventMessage.setType(21);
                break;
            case R.id.center_signOut:
                // Signing out deletes the stored user record and puts the screen back into its
                // logged-out state; nothing is posted.
                User user = SportsApplication.getInstance().getCurrentUser();
                if (user == null) {
                    //去登录/注册页面
                    eventMessage.setType(15);
                } else {
                    //退出登录
                    UserManager userManager = new UserManager();
                    // Removes the stored record by id. The four lines after it redraw the header
                    // exactly as the logged-out branch of the type -1 handler does.
                    userManager.deleteData(user.getId());
                    mHeadPortrait.setOnClickListener(this);
                    mHeadPortrait.setText(R.string.loginAndSign);
                    mStatu.setText("");
                    mSignOut.setText(R.string.sign);
                }
                break;
        }
        if (eventMessage.getType() != 0) {
            EventBus.getDefault().post(eventMessage);
        }
    }

    @Override
    protected void destroyView() {
        // Must run once for each onCreateView so that every register has its matching unregister;
        // unbind then nulls the ten view fields.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
}
