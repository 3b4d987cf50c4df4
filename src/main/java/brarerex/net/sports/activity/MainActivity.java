/*
 * Hosts the whole app as fragments in one frame layout and routes between them through
 * switchFragment. Bottom tab clicks, EventBus EventMessage types handled in onEventMainThread,
 * activity results and the back key all end in switchFragment. switchFragment can redirect to
 * login, and it signals uiHandler and other subscribers. Shared state is currentFragment (the
 * fragment last switched to), checkedTab (the tab to restore on a refused switch), failedFragments
 * (fragments to retry after a network failure) and loginRequiredFragments. onCreate must bind
 * views and register with EventBus before initView runs, because initView uses the bound views and
 * may post an event this activity must receive.
 */
package brarerex.net.sports.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pgyersdk.crash.PgyCrashManager;
import com.pgyersdk.update.PgyUpdateManager;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.HashSet;

import brarerex.net.sports.R;
import brarerex.net.sports.common.BaseActivity;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.common.Config;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.db.greendao.User;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.fragment.AddressFragment;
import brarerex.net.sports.fragment.ClassFragment;
import brarerex.net.sports.fragment.CollectionFragment;
import brarerex.net.sports.fragment.CommodDetailsFragment;
import brarerex.net.sports.fragment.DetailedFragment;
import brarerex.net.sports.fragment.HomeFragment;
import brarerex.net.sports.fragment.InputDatumFragment;
import brarerex.net.sports.fragment.LoginFragment;
import brarerex.net.sports.fragment.MainProductFragment;
import brarerex.net.sports.fragment.MyQrCodeFragment;
import brarerex.net.sports.fragment.NotOrdersFragment;
import brarerex.net.sports.fragment.OnOrderFragment;
import brarerex.net.sports.fragment.OrderPostFragment;
import brarerex.net.sports.fragment.PersonalCenterFragment;
import brarerex.net.sports.fragment.PersonalDataFragment;
import brarerex.net.sports.fragment.ReceivingInformationFragment;
import brarerex.net.sports.fragment.RegionFragment;
import brarerex.net.sports.fragment.RegisterFragment;
import brarerex.net.sports.fragment.SaleDetailFragment;
import brarerex.net.sports.fragment.SearchFragment;
import brarerex.net.sports.fragment.SearchResultFragment;
import brarerex.net.sports.fragment.ShopCarFragment;
import brarerex.net.sports.fragment.SpecialFragment;
import brarerex.net.sports.fragment.StatisticsFragment;
import brarerex.net.sports.fragment.WeChatFragment;
import brarerex.net.sports.utils.AppUtils;
import brarerex.net.sports.utils.DisplayUtils;
import brarerex.net.sports.view.LoadingDialog;
import brarerex.net.sports.view.MainFrameLayout;
import brarerex.net.sports.view.MyRadioButton;

public class MainActivity extends BaseActivity {
    /**
     * Tab button last reached successfully; when a login-gated tab is refused, this button is
     * re-checked so the radio state matches the fragment still on screen.
     */
    private MyRadioButton checkedTab;
    /**
     * Starts at 0, so the first back press on a tab screen always shows the exit toast rather than
     * finishing.
     */
    private long startTime;

    // 控件初始化
    private void initView() {
        // On KitKat and later the top bar gets top padding equal to the status bar height; older
        // versions keep their layout padding.
        RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.main_topLayout);
        frameLayout = (MainFrameLayout) findViewById(R.id.main_frameLayout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            topLayout.setPadding(0, DisplayUtils.getStatusHeight(this), 0, 0);
        }

        loadingDialog = new LoadingDialog(this);

        // 绑定页脚功能按钮
        mHome.setOnClickListener(this);
        mClassify.setOnClickListener(this);
        mNotOrders.setOnClickListener(this);
        mOrders.setOnClickListener(this);
        mCenter.setOnClickListener(this);
        mBtnRestart.setOnClickListener(this);

        // The first switchFragment call needs a non-null fragment to hide; this empty Fragment is
        // never added, so hiding it changes nothing.
        currentFragment = new Fragment();

        // 实例化Fragment
        homeFragment = new HomeFragment();
        classFragment = new ClassFragment();
        notOrdersFragment = new NotOrdersFragment();
        searchFragment = new SearchFragment();
        searchResultFragment = new SearchResultFragment();
        onOrderFragment = new OnOrderFragment();
        loginFragment = new LoginFragment();
        registerFragment = new RegisterFragment();
        inputDatumFragment = new InputDatumFragment();
        personalDataFragment = new PersonalDataFragment();
        mainProductFragment = new MainProductFragment();
        personalCenterFragment = new PersonalCenterFragment();
        receivingInformationFragment = new ReceivingInformationFragment();
        addressFragment = new AddressFragment();
        commodDetailsFragment = new CommodDetailsFragment();
        orderPostFragment = new OrderPostFragment();
        specialFragment = new SpecialFragment();
        collectionFragment = new CollectionFragment();
        statisticsFragment = new StatisticsFragment();
        detailedFragment = new DetailedFragment();
        saleDetailFragment = new SaleDetailFragment();
        regionFragment = new RegionFragment();
        qrCodeFragment = new MyQrCodeFragment();
        shopCarFragment = new ShopCarFragment();

        // 发送网络请求失败的Fragment
        failedFragments = new HashSet<>();

        // 未登录需要进行跳转的Fragment
        loginRequiredFragments = new HashSet<>();
        // switchFragment matches these by the target's exact runtime class, so only instances of
        // exactly these classes need a logged-in user.
        loginRequiredFragments.add(NotOrdersFragment.class);
        loginRequiredFragments.add(OnOrderFragment.class);
        loginRequiredFragments.add(CollectionFragment.class);
        loginRequiredFragments.add(PersonalDataFragment.class);
        loginRequiredFragments.add(StatisticsFragment.class);
        loginRequiredFragments.add(DetailedFragment.class);
        loginRequiredFragments.add(SaleDetailFragment.class);

        // 设置初始选中Fragment
        checkedTab = mHome;
        switchFragment(currentFragment, homeFragment);

        // 用户状态为false时切换到地区页面
        User userInfo = SportsApplication.getInstance().getCurrentUser();
        // A logged-in user whose status is false is sent to the region page: type 24 reaches this
        // activity's own onEventMainThread, which shows a fresh RegionFragment without arguments.
        if (userInfo != null && !userInfo.getStatu()) {
            EventMessage message = new EventMessage();
            message.setType(24);
            EventBus.getDefault().post(message);
        }

        // 尺寸变化监听
        frameLayout.setOnSizeChangedListener(new FrameSizeListener(this));

        // Update checks are registered only when AppUtils.isStorage passes; otherwise a dialog
        // shows the update tip, and a 102 permission result that grants access registers them
        // later in onRequestPermissionsResult.
        if (AppUtils.isStorage(this)) {
            PgyUpdateManager.register(this);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.updateTip);
            builder.setNegativeButton(R.string.sure, new StorageDeniedListener(this));
            builder.show();
        }
    }

    /**
     * Receives message 0 when switchFragment lands on one of the five tab fragments and 1 for any
     * other fragment.
     */
    Handler uiHandler = new UiHandler(this);

    /**
     * Fragment切换
     *
     * @param from 当前Fragment
     * @param to   目标Fragment
     */
    private boolean switchFragment(Fragment from, Fragment to) {
        // 当目标Fragment为登录需要时，若未登录则进行跳转
        if (loginRequiredFragments.contains(to.getClass()) && SportsApplication.getInstance().getCurrentUser() == null) {
            // When the target needs login and no user exists, type 15 makes onEventMainThread
            // switch to loginFragment, and the false return lets tab clicks restore checkedTab.
            EventMessage message = new EventMessage();
            message.setType(15);
            EventBus.getDefault().post(message);
            return false;
        }

        // These two reload their data on every switch to them, even when one is already the
        // current fragment.
        if (to == classFragment || to == notOrdersFragment) {
            ((BaseFragment) to).httpClient();
        }

        // Re-selecting the current fragment skips the transaction, so no duplicate back-stack
        // entry is pushed and nothing is hidden and shown again.
        if (currentFragment != to) {
            currentFragment = to;
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            // Each real switch is pushed onto the back stack under the target's class name, which
            // is also the tag used when adding it.
            beginTransaction.addToBackStack(to.getClass().getName());
            // A fragment is added on first use and afterwards only hidden and shown, so its view
            // and state survive tab changes. A fresh instance that replaces a field is added anew,
            // while the earlier one stays hidden in the manager.
            if (!to.isAdded()) {
                //  先隐藏当前 Fragment，再显示目标Fragment
                beginTransaction.hide(from).add(R.id.main_frameLayout, to, to.getClass().getName()).commitAllowingStateLoss();
            } else {
                //  先隐藏当前 Fragment，再显示目标Fragment
                beginTransaction.hide(from).show(to).commitAllowingStateLoss();
            }
        }

        // Same five tab fragments that the back key treats as exit points.
        if (currentFragment == homeFragment
                || currentFragment == classFragment
                || currentFragment == notOrdersFragment
                || currentFragment == onOrderFragment
                || currentFragment == personalCenterFragment) {
            uiHandler.sendEmptyMessage(0);
        } else {
            uiHandler.sendEmptyMessage(1);
        }

        // Type -2 is posted after every allowed switch, including one where the target was already
        // current.
        EventMessage message = new EventMessage();
        message.setType(-2);
        EventBus.getDefault().post(message);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used when event 11 starts QRCodeActivity. The scanned text under
        // "DATA" re-runs the visible search result page, or else opens a fresh one with the text
        // as its argument.
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (searchResultFragment.isVisible()) {
                searchResultFragment.searchByKeyword(data.getExtras().getString("DATA"));
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("SearchResultFragment", data.getExtras().getString("DATA"));
                searchResultFragment = new SearchResultFragment();
                searchResultFragment.setArguments(bundle);
                switchFragment(currentFragment, searchResultFragment);
            }
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            // A 103 result whose "pay_result" equals "success" in any letter case schedules
            // PayResultTask 300 ms later; other results do nothing.
            String result = data.getExtras().getString("pay_result");
            if (result.equalsIgnoreCase("success")) {
                new Handler().postDelayed(new PayResultTask(this), 300);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before initView sets listeners on them.
        ButterKnife.bind(this);
        // Registration precedes initView, which may post type 24 and needs this activity to
        // receive it.
        EventBus.getDefault().register(this);
        initView();
        PgyCrashManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so EventBus drops its reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    // 根据事件类型切换页面或处理状态
    public void onEventMainThread(EventMessage event) {
        // Dispatches on the event type; types without a case are ignored. Cases that cast data to
        // Serializable or Integer require that payload type.
        int eventType = event.getType();
        Object data = event.getData();
        switch (eventType) {
            case 1:
                loadingDialog.show();
                break;
            case 2:
                new Handler().postDelayed(new HideLoadingTask(this), 500L);
                break;
            case 3:
                // Network failure hides the fragment area, shows the retry layout and remembers
                // the current fragment, which must be a BaseFragment, for a later retry.
                Toast.makeText(this, R.string.httpFailure, Toast.LENGTH_SHORT).show();
                frameLayout.setVisibility(View.GONE);
                mFailureLayout.setVisibility(View.VISIBLE);
                failedFragments.add((BaseFragment) currentFragment);
                break;
            case 4:
                // Acts only while the failure screen is showing, so repeated recovery events don't
                // retry again.
                if (frameLayout.getVisibility() == View.GONE) {
                    frameLayout.setVisibility(View.VISIBLE);
                    mFailureLayout.setVisibility(View.GONE);
                    // 重连发送失败的Fragment
                    for (BaseFragment fragment : failedFragments) {
                        fragment.httpClient();
                    }
                    failedFragments.clear();
                }
                break;

            case 5:
                switchFragment(currentFragment, homeFragment);
                break;
            case 6:
                // Argument-carrying pages get a new instance each time, because a fragment's
                // arguments can't be set once it has been added.
                Bundle searchFragmentBundle = new Bundle();
                searchFragmentBundle.putSerializable("SearchFragment", (Serializable) data);
                searchFragment = new SearchFragment();
                searchFragment.setArguments(searchFragmentBundle);
                switchFragment(currentFragment, searchFragment);
                break;
            case 7:
                Bundle searchResultBundle = new Bundle();
                searchResultBundle.putSerializable("SearchResultFragment", (Serializable) data);
                searchResultFragment = new SearchResultFragment();
                searchResultFragment.setArguments(searchResultBundle);
                switchFragment(currentFragment, searchResultFragment);
                break;
            case 8:
                specialFragment = new SpecialFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("SpecialFragment", (Serializable) data);
                specialFragment.setArguments(bundle);
                switchFragment(currentFragment, specialFragment);
                break;
            case 9:
                searchResultFragment = new SearchResultFragment();
                bundle = new Bundle();
                // The argument is the text "cates_id" followed by data, e.g. data 12 gives
                // "cates_id12".
                bundle.putSerializable("SearchResultFragment", "cates_id" + data);
                searchResultFragment = new SearchResultFragment();
                searchResultFragment.setArguments(bundle);
                switchFragment(currentFragment, searchResultFragment);
                break;
            case 10:
                bundle = new Bundle();
                bundle.putSerializable("CommodDetailsFragment", (Serializable) data);
                commodDetailsFragment = new CommodDetailsFragment();
                commodDetailsFragment.setArguments(bundle);
                switchFragment(currentFragment, commodDetailsFragment);
                break;
            case 11:
                // The scan result comes back through onActivityResult with request code 101.
                startActivityForResult(new Intent(this, QRCodeActivity.class), 101);
                break;
            case 12:
                orderPostFragment = new OrderPostFragment();
                Bundle orderPostBundle = new Bundle();
                orderPostBundle.putSerializable("OrderPostFragment", (Serializable) data);
                orderPostFragment.setArguments(orderPostBundle);
                switchFragment(currentFragment, orderPostFragment);
                break;
            case 13:
                switchFragment(currentFragment, personalCenterFragment);
                break;
            case 14:
                switchFragment(currentFragment, personalDataFragment);
                break;
            case 15:
                switchFragment(currentFragment, loginFragment);
                break;
            case 16:
                switchFragment(currentFragment, registerFragment);
                break;
            case 17:
                // The tab is checked only for a logged-in user; without one, switchFragment
                // redirects to login and the tab state stays as it was.
                if (SportsApplication.getInstance().getCurrentUser() != null) {
                    mNotOrders.setChecked(true);
                    checkedTab = mNotOrders;
                }
                switchFragment(currentFragment, notOrdersFragment);
                break;
            case 18:
                switchFragment(currentFragment, collectionFragment);
                break;
            case 19:
                switchFragment(currentFragment, statisticsFragment);
                break;
            case 20:
                switchFragment(currentFragment, detailedFragment);
                break;
            case 21:
                switchFragment(currentFragment, saleDetailFragment);
                break;
            case 22:
                addressFragment = new AddressFragment();
                Bundle addressBundle = new Bundle();
                addressBundle.putSerializable("AddressFragment", (Serializable) data);
                addressFragment.setArguments(addressBundle);
                switchFragment(currentFragment, addressFragment);
                break;
            case 23:
                mainProductFragment = new MainProductFragment();
                switchFragment(currentFragment, mainProductFragment);
                break;
            case 24:
                regionFragment = new RegionFragment();
                // Arguments are attached only when data is present; the event posted from initView
                // carries none.
                if (data != null) {
                    bundle = new Bundle();
                    bundle.putSerializable("RegionFragment", (Serializable) data);
                    regionFragment.setArguments(bundle);
                }
                switchFragment(currentFragment, regionFragment);
                break;
            case 27:
                weChatFragment = new WeChatFragment();
                switchFragment(currentFragment, weChatFragment);
                break;
            case 29:
                new Handler().postDelayed(new DelayedTabTask(this), 100);
                break;
            case 30:
                // The unpaid-orders list refreshes only if it has already been added; then the
                // orders tab is selected and paging is reset after the switch.
                if (notOrdersFragment.isAdded()) {
                    notOrdersFragment.httpClient();
                }
                mOrders.setChecked(true);
                checkedTab = mOrders;
                switchFragment(currentFragment, onOrderFragment);
                onOrderFragment.resetPaging();
                break;
            case 31:
                switchFragment(currentFragment, qrCodeFragment);
                break;
            case 32:
                bundle = new Bundle();
                bundle.putSerializable("ReceivingInformationFragment", (Serializable) data);
                receivingInformationFragment = new ReceivingInformationFragment();
                receivingInformationFragment.setArguments(bundle);
                switchFragment(currentFragment, receivingInformationFragment);
                break;
            case 35:
                // Recomputes the total on whichever of the two lists is visible; if neither is
                // visible nothing happens.
                if (notOrdersFragment.isVisible()) {
                    notOrdersFragment.updateTotal();
                } else if (shopCarFragment.isVisible()) {
                    shopCarFragment.updateTotal();
                }
                break;
            case 37:
                FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                // The new transaction goes to the delayed task only when the WeChat page is
                // current.
                if (currentFragment == weChatFragment) {
                    new Handler().postDelayed(new DelayedTransactionTask(this, beginTransaction), 300);
                }
                break;
            case 39:
                // Checks login here because shopCarFragment is not in loginRequiredFragments.
                if (SportsApplication.getInstance().getCurrentUser() != null) {
                    switchFragment(currentFragment, shopCarFragment);
                } else {
                    switchFragment(currentFragment, loginFragment);
                }
                break;
            case 40:
                // data must be an Integer, or the cast throws.
                pendingTabIndex = (Integer) data;
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        EventMessage message = new EventMessage();
        // Back-key rules run in order: the region page consumes the key after posting 36, and the
        // details page posts 36 but continues to the later checks.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("onKeyDown", String.valueOf(keyCode));
            if (currentFragment == regionFragment) {
                message.setType(36);
                EventBus.getDefault().post(message);
                return true;
            }

            if (currentFragment == commodDetailsFragment) {
                message.setType(36);
                EventBus.getDefault().post(message);
            }

            // With the orders popup open, back posts 36 and returns false before the exit check,
            // so the press doesn't count toward exiting.
            if (currentFragment == onOrderFragment && Config.PopupWindowIsShow) {
                message.setType(36);
                EventBus.getDefault().post(message);
                return false;
            }

            // 连续按两次确认退出
            if (currentFragment == homeFragment
                    || currentFragment == classFragment
                    || currentFragment == notOrdersFragment
                    || currentFragment == onOrderFragment
                    || currentFragment == personalCenterFragment) {
                long endTime = System.currentTimeMillis();
                // Two presses within 1500 ms exit. With a first press at 10000 ms, the gap from 0
                // exceeds 1500, so a toast shows and startTime becomes 10000. A second press at
                // 10800 gives a gap of 800 and calls finish().
                if (endTime - startTime == 0 || endTime - startTime > 1500L) {
                    startTime = System.currentTimeMillis();
                    Toast.makeText(this, R.string.clickExit, Toast.LENGTH_SHORT).show();
                    // Returns without calling super, so the default back handling doesn't run on
                    // the first press.
                    return false;
                } else {
                    finish();
                }
            }

            // 网络恢复异常页面
            if (mFailureLayout.getVisibility() == View.VISIBLE) {
                mFailureLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                return true;
            }
        }
        // Any other key, and back on screens not handled above, gets the default handling, which
        // for back pops entries that switchFragment pushed.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked.
        if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PgyUpdateManager.register(this);
            }
        }
    }

    // 点击事件监听
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void viewOnClick(View v) {
        switch (v.getId()) {
            case R.id.main_restart:
                // Retries each failed fragment once and empties the set; hiding the failure layout
                // is left to event type 4 or the back key.
                for (BaseFragment fragment : failedFragments) {
                    fragment.httpClient();
                }
                failedFragments.clear();
                break;
            case R.id.main_home:
                // Home, classify and center are not login-gated, so their switch always succeeds
                // and checkedTab updates unconditionally.
                switchFragment(currentFragment, homeFragment);
                checkedTab = mHome;
                break;
            case R.id.main_classfly:
                switchFragment(currentFragment, classFragment);
                checkedTab = mClassify;
                break;
            case R.id.main_notOrders:
                // On refusal the previous tab is re-checked, so the gated tab doesn't stay
                // selected while login is shown.
                if (switchFragment(currentFragment, notOrdersFragment)) {
                    checkedTab = mNotOrders;
                } else {
                    checkedTab.setChecked(true);
                }
                break;
            case R.id.main_orders:
                if (switchFragment(currentFragment, onOrderFragment)) {
                    checkedTab = mOrders;
                } else {
                    checkedTab.setChecked(true);
                }
                break;
            case R.id.main_center:
                switchFragment(currentFragment, personalCenterFragment);
                checkedTab = mCenter;
                break;
        }
    }

    @Bind(R.id.main_bottomLayout)
    LinearLayout bottomLayout;   // 底部布局
    // 页脚栏按钮
    @Bind(R.id.main_home)
    MyRadioButton mHome;
    @Bind(R.id.main_classfly)
    MyRadioButton mClassify;
    @Bind(R.id.main_notOrders)
    MyRadioButton mNotOrders;
    @Bind(R.id.main_orders)
    MyRadioButton mOrders;
    @Bind(R.id.main_center)
    MyRadioButton mCenter;

    @Bind(R.id.main_failureLayout)
    RelativeLayout mFailureLayout;
    @Bind(R.id.main_restart)
    Button mBtnRestart;

    /**
     * Set from event type 40's payload.
     */
    Integer pendingTabIndex;
    LoadingDialog loadingDialog;   // 加载动画
    MainFrameLayout frameLayout;

    /**
     * The fragment the next switchFragment call hides; it is updated only when a switch actually
     * happens.
     */
    Fragment currentFragment;//当前Fragment

    // Fragment
    // HomeClick
    HomeFragment homeFragment;
    //ClassifyClick
    ClassFragment classFragment;
    //NotOrdersClick
    NotOrdersFragment notOrdersFragment;
    private ShopCarFragment shopCarFragment;
    //OrdersClick
    OnOrderFragment onOrderFragment;
    //LoginClick
    private LoginFragment loginFragment;
    //RegisterClick
    private RegisterFragment registerFragment;
    private InputDatumFragment inputDatumFragment;
    private CommodDetailsFragment commodDetailsFragment;
    private ReceivingInformationFragment receivingInformationFragment;
    PersonalCenterFragment personalCenterFragment;
    private PersonalDataFragment personalDataFragment;
    private AddressFragment addressFragment;
    private MainProductFragment mainProductFragment;
    private OrderPostFragment orderPostFragment;
    private MyQrCodeFragment qrCodeFragment;

    // SearchClick
    private SearchFragment searchFragment;
    private SearchResultFragment searchResultFragment;
    private SpecialFragment specialFragment;
    private CollectionFragment collectionFragment;  //我的收藏Fragment
    /**
     * Fragments whose requests failed; drained by event type 4 and the restart button.
     */
    private HashSet<BaseFragment> failedFragments;  //失败的Fragment
    /**
     * Raw Class objects compared against the switch target's getClass().
     */
    private HashSet<Class> loginRequiredFragments; //需要登录跳转的Fragment
    private StatisticsFragment statisticsFragment;
    private DetailedFragment detailedFragment;
    private SaleDetailFragment saleDetailFragment;
    private RegionFragment regionFragment;
    WeChatFragment weChatFragment;
}
