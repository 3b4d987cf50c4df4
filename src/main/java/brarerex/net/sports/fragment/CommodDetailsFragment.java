/*
 * Shows one product fetched by id: a 16:9 photo pager with a page counter, name, prices, tags,
 * promotion text, a collect toggle and a slide-out pane of the same photos stacked, plus buttons
 * that open a purchase popup. onCreateView binds the views and registers with EventBus, onInit
 * reads the id and wires the listeners, and httpClient fetches the product and fills the screen.
 * The fetched Commod is shared state that the popup, the page counter and the collect toggle all
 * read; until it arrives commod is null. Bus traffic in both directions is EventMessage types, and
 * destroyView unregisters from the bus.
 */
package brarerex.net.sports.fragment;

import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.List;

import brarerex.net.sports.R;
import brarerex.net.sports.bean.Commod;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.common.SportsApplication;
import brarerex.net.sports.db.greendao.User;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.HttpResultClient;
import brarerex.net.sports.network.ResultCallBack;
import brarerex.net.sports.utils.DisplayUtils;
import brarerex.net.sports.view.PurchasePopup;
import brarerex.net.sports.view.SlideDetailsLayout;

public class CommodDetailsFragment extends BaseFragment {
    @Bind(R.id.details_layout)
    LinearLayout mBodyLayout;
    @Bind(R.id.details_bottomLayout)
    LinearLayout mBottomLayout;
    @Bind(R.id.details_viewPager)
    ViewPager mViewPager;
    @Bind(R.id.details_current)
    TextView mCurrent;

    @Bind(R.id.details_name)
    TextView mName;
    @Bind(R.id.details_price)
    TextView mPrice;
    @Bind(R.id.details_collection)
    TextView mCollection;
    @Bind(R.id.details_tagLayout)
    LinearLayout mTagLayout;
    @Bind(R.id.details_wholesalePrice)
    TextView mWholesalePrice;
    @Bind(R.id.details_company)
    TextView mCompany;
    @Bind(R.id.details_orderNumber)
    TextView mOrderNumber;
    @Bind(R.id.details_deliverDate)
    TextView mDeliverDate;

    @Bind(R.id.details_promotionLayout)
    LinearLayout mPromotionLayout;
    @Bind(R.id.details_promotionTitle)
    TextView mPromotionTitle;
    @Bind(R.id.details_promotionNext)
    ImageButton mBtnPromotionNext;

    @Bind(R.id.details_promotionBodyLayout)
    LinearLayout mPromotionBodyLayout;
    @Bind(R.id.details_promotionBody)
    TextView mPromotionBody;

    @Bind(R.id.details_selectLayout)
    LinearLayout mSelectLayout;
    @Bind(R.id.details_select)
    TextView mSelect;

    @Bind(R.id.details_dropLayout)
    RelativeLayout mDropLayout;
    @Bind(R.id.details_dropDown)
    TextView mDropDown;
    @Bind(R.id.details_dropView)
    ImageView mDropView;
    @Bind(R.id.details_insertLayout)
    LinearLayout mInsertLayout;

    @Bind(R.id.slidedetails)
    SlideDetailsLayout mSlidedetails;

    @Bind(R.id.details_btnSettlement)
    Button mBtnSettlement;
    @Bind(R.id.details_btnAdd)
    Button mBtnAdd;

    @Bind(R.id.details_outOfStock)
    TextView mOutOfStock;

    /**
     * Id of the product to load, read from the arguments in onInit and passed unchanged to the
     * request in httpClient.
     */
    private String commodId;
    /**
     * Last product received. It is null until the first successful load and replaced on each
     * reload.
     */
    Commod commod;

    /**
     * Created once in onInit and reused. Each load hands it the new product through setCommod.
     */
    PurchasePopup popupWindow;

    @Override
    protected View onCreateView(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes from the XML are not applied
        // against a container here.
        View v = inflater.inflate(R.layout.fragment_commoddetails, null);
        // Fills the @Bind fields from v. Every use of those fields below depends on this having
        // run.
        ButterKnife.bind(this, v);
        // Registration is what makes onEventMainThread receive events. The matching unregister is
        // in destroyView.
        EventBus.getDefault().register(this);
        return v;
    }

    @Override
    protected void onInit() {
        // The caller must store the id as a String under the key CommodDetailsFragment, this
        // class's simple name. Any other type under that key makes the cast throw
        // ClassCastException.
        commodId = (String) getArguments().getSerializable(CommodDetailsFragment.class.getSimpleName());
        showTitle();
        mBtnLeft.setImageResource(R.mipmap.btn_black_back);
        mTxTitle.setText(R.string.commodDetails);
        mBtnRight.setImageResource(R.mipmap.car);
        mBtnSpareRight.setImageResource(R.mipmap.details_search);
        // The height is the screen width divided by 16/9, truncated to int. For example, a
        // 1080-pixel-wide screen gives 1080 / 1.777… = 607.5, so 607 pixels.
        mViewPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) (DisplayUtils.getWidth(getActivity()) / (16.0 / 9.0))));
        // This fragment is the listener for all of these views. What each id does is decided in
        // onViewClick's switch.
        mBtnLeft.setOnClickListener(this);
        mBtnRight.setOnClickListener(this);
        mBtnSpareRight.setOnClickListener(this);
        mName.setOnClickListener(this);
        mBtnPromotionNext.setOnClickListener(this);
        mCollection.setOnClickListener(this);
        mSelectLayout.setOnClickListener(this);
        mDropLayout.setOnClickListener(this);
        mBtnSettlement.setOnClickListener(this);
        mBtnAdd.setOnClickListener(this);
        // The wholesale price is shown struck through, keeping the other paint flags.
        mWholesalePrice.setPaintFlags(mWholesalePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The popup is anchored to the bottom bar. It has no product until the first successful
        // load calls setCommod.
        popupWindow = new PurchasePopup(getActivity(), mBottomLayout);
        // Dismissing the popup sets the window background alpha back to 1f, undoing any dimming.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //添加pop窗口关闭事件
                DisplayUtils.backgroundAlpha(getActivity(), 1f);
            }
        });
        // The arrow and hint follow the slide pane. Opening shows mInsertLayout and turns the
        // arrow from 0 to 180 degrees; closing hides it and turns the arrow back from 180 to 0.
        // Any other status changes nothing.
        mSlidedetails.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onStatusChanged(SlideDetailsLayout.Status status) {
                if (status == SlideDetailsLayout.Status.OPEN) {
                    mInsertLayout.setVisibility(View.VISIBLE);
                    mDropDown.setText("继续拖动，查看返回商品详情");
                    mDropView.startAnimation(createRotateAnimation(true));
                } else if (status == SlideDetailsLayout.Status.CLOSE) {
                    mInsertLayout.setVisibility(View.GONE);
                    mDropDown.setText("继续拖动，查看图文详情");
                    mDropView.startAnimation(createRotateAnimation(false));

                }
            }

            // Only the final status matters here. Intermediate slide positions are ignored.
            @Override
            public void onPositionChanged(View first, View second, float leftRate, float topRate) {

            }
        });
        // Only onPageScrolled is used, so the counter updates while the user drags, not just when
        // a page settles.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the zero-based index of the leftmost visible page. With three photos
                // and the second page showing, position 1 gives "2/3". The denominator reads
                // commod, which is assigned before any adapter exists, so this never runs before a
                // product has loaded.
                int p = position + 1;
                mCurrent.setText(p + "/" + commod.getPhoto_mobile_list_default().size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Loads the product and fills the screen. Also called again on an EventMessage of type -1;
     * each call replaces the tags and images of the one before.
     */
    @Override
    public void httpClient() {
        // The product is requested by commodId. logicOk replaces everything shown with the reply,
        // while the two failure callbacks only show their message.
        new HttpResultClient().commod(commodId, new ResultCallBack(Commod.class) {
            @Override
            public void logicOk(Object obj) {
                // Stored first, because the pager listener and the collect toggle read commod.
                commod = (Commod) obj;
                popupWindow.setCommod(commod);
                // Both containers are emptied before refilling, so a reload does not add a second
                // set of tags and images.
                mTagLayout.removeAllViews();
                mBodyLayout.removeAllViews();
                // The struck-through wholesale field shows the market price, the main price getPrice().
                mWholesalePrice.setText(commod.getMarket_p());
                mCompany.setText(commod.getAttr_name_180());
                mName.setText(commod.getName());
                mPrice.setText(commod.getPrice());
                // is_sc is the collected flag. Both the label and the top icon follow it, matching
                // what the collect click sets.
                mCollection.setText(commod.is_sc() ? "取消收藏" : "收藏");
                // A null or empty selling point leaves whatever mPromotionBody already showed,
                // which on a reload is the previous product's text.
                if (commod.getApp_selling_point() != null && !commod.getApp_selling_point().equals(""))
                    mPromotionBody.setText(commod.getApp_selling_point());
                if (commod.is_sc())
                    DisplayUtils.setDrawableTop(getContext(), R.mipmap.collection_on, mCollection);
                else
                    DisplayUtils.setDrawableTop(getContext(), R.mipmap.collection_off, mCollection);
                // One tag view per name, added in list order.
                for (String s : commod.getTMall_forum_name_list())
                    DisplayUtils.addTag(getActivity(), mTagLayout, s);
                // The pager pages the pictures; the detail pane (mBodyLayout) shows them too, each
                // at the pager's 16:9 height.
                final List<String> photos = commod.getPhoto_mobile_list_default();
                // A new adapter is built on each load. It reads the photos list captured above, so
                // getCount is that list's size.
                mViewPager.setAdapter(new PagerAdapter() {
                    @Override
                    public int getCount() {
                        return photos.size();
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        // The key instantiateItem returns is the ImageView itself, so an identity
                        // comparison matches a page to its view.
                        return view == object;
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        // Pages are built on demand and never reused. destroyItem removes the view
                        // when the pager releases its page.
                        ImageView img = new ImageView(getActivity());
                        DisplayUtils.imageLoad(img, photos.get(position));
                        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        container.addView(img);
                        return img;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        container.removeView((View) object);
                    }
                });
                // The same photos again, each at full width and the 16:9 height, stacked in the
                // detail pane.
                for (String url : commod.getPhoto_mobile_list_default()) {
                    ImageView img = new ImageView(getActivity());
                    DisplayUtils.imageLoad(img, url);
                    img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    img.setLayoutParams(new RelativeLayout.LayoutParams
                            (RelativeLayout.LayoutParams.MATCH_PARENT,
                                    (int) (DisplayUtils.getWidth(getActivity()) / (16.0 / 9.0))));
                    mBodyLayout.addView(img);
                }
                // The counter is reset to the first page after the adapter changes. With four
                // photos it reads "1/4".
                mCurrent.setText(1 + "/" + commod.getPhoto_mobile_list_default().size());
            }

            @Override
            public void logicFailure(String msg) {
                // Errors only show a toast. The previous product, if any, stays on screen.
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void resultsFailure(String msg) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        // Built up front for the cases that post to the bus. Only its type differs from case to
        // case.
        EventMessage eventMessage = new EventMessage();
        // May be null when nobody is signed in. Every action that needs an account checks this and
        // posts event type 15 instead.
        User user = SportsApplication.getInstance().getCurrentUser();
        switch (v.getId()) {
            case R.id.title_btnBack:
                getFragmentManager().popBackStack();
                break;
            case R.id.title_btnRight:
                eventMessage.setType(39);
                EventBus.getDefault().post(eventMessage);
                break;
            case R.id.details_promotionNext:
                if (mPromotionBodyLayout.getVisibility() == View.GONE) {
                    mPromotionBodyLayout.setVisibility(View.VISIBLE);
                    mBtnPromotionNext.setImageResource(R.mipmap.top_view);
                } else {
                    mPromotionBodyLayout.setVisibility(View.GONE);
                    mBtnPromotionNext.setImageResource(R.mipmap.drop_view);
                }
                break;
            case R.id.details_selectLayout:
                if (user == null){
                    eventMessage.setType(15);
                    EventBus.getDefault().post(eventMessage);
                    return;
                }
                // Status "1" opens the purchase popup, and "0" and "2" show a toast. Any other
                // value does nothing.
                switch (user.getStatus()) {
                    case "0":
                        Toast.makeText(getActivity(), R.string.auditNotPassed, Toast.LENGTH_SHORT).show();
                        break;
                    case "1":
                        // Choosing the spec and the add button both pass false. Only the
                        // settlement button passes true.
                        popupWindow.setSettlement(false);
                        popupWindow.showPopup();
                        break;
                    case "2":
                        Toast.makeText(getActivity(), R.string.userFrozen, Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
            case R.id.details_dropLayout:
                // Tapping the drop bar or the product name opens the slide pane with animation.
                // The status listener set in onInit then updates the hint and the arrow.
                mSlidedetails.open(true);
                break;
            case R.id.details_name:
                mSlidedetails.open(true);
                break;
            case R.id.details_collection:
                if (user == null){
                    eventMessage.setType(15);
                    EventBus.getDefault().post(eventMessage);
                    return;
                }
                // Nothing to collect until the product has come.
                if (commod == null)
                    return;
                // The request is sent and the icon flipped at once, without waiting for the reply.
                // The callback ignores failures, so the local is_sc flag can differ from the
                // server. The label follows the icon.
                requestCollection(user.getToken());
                if (commod.is_sc()){
                    commod.setIs_sc(false);
                    mCollection.setText("收藏");
                    DisplayUtils.setDrawableTop(getContext(), R.mipmap.collection_off, mCollection);
                    break;
                } else {
                    commod.setIs_sc(true);
                    mCollection.setText("取消收藏");
                    DisplayUtils.setDrawableTop(getContext(), R.mipmap.collection_on, mCollection);
                    break;
                }
            case R.id.details_btnSettlement:
                if (user == null){
                    eventMessage.setType(15);
                    EventBus.getDefault().post(eventMessage);
                    return;
                }
                switch (user.getStatus()) {
                    case "0":
                        Toast.makeText(getActivity(), R.string.auditNotPassed, Toast.LENGTH_SHORT).show();
                        break;
                    case "1":
                        popupWindow.setSettlement(true);
                        popupWindow.showPopup();
                        break;
                    case "2":
                        Toast.makeText(getActivity(), R.string.userFrozen, Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
            case R.id.details_btnAdd:
                if (user == null){
                    eventMessage.setType(15);
                    EventBus.getDefault().post(eventMessage);
                    return;
                }
                switch (user.getStatus()) {
                    case "0":
                        Toast.makeText(getActivity(), R.string.auditNotPassed, Toast.LENGTH_SHORT).show();
                        break;
                    case "1":
                        popupWindow.setSettlement(false);
                        popupWindow.showPopup();
                        break;
                    case "2":
                        Toast.makeText(getActivity(), R.string.userFrozen, Toast.LENGTH_SHORT).show();
                        break;
                }
                break;
            case R.id.title_btnSpareRight:
                // The program's search screen (event 6).
                eventMessage.setType(6);
                EventBus.getDefault().post(eventMessage);
                break;
        }
    }

    /**
     * EventBus calls this on the main thread because of the onEventMainThread name. Type -1
     * reloads the product; type 36 restores window opacity and closes the popup. Other types are
     * ignored.
     */
    public void onEventMainThread(EventMessage msg) {
        if (msg.getType() == -1)
            httpClient();
        if (msg.getType() == 36) {
            DisplayUtils.backgroundAlpha(getActivity(), 1.0f);
            popupWindow.closePopup();
        }
    }

    private void requestCollection(String token) {
        // product_id must be a decimal integer string, otherwise parseInt throws
        // NumberFormatException before anything is sent. commod must be non-null here, which the
        // collect click checks first.
        new HttpResultClient().collection(token, Integer.parseInt(commod.getProduct_id()), new ResultCallBack(Object.class) {
            // All outcomes are ignored, so the toggle on screen is never corrected from the reply.
            @Override
            public void logicOk(Object obj) {

            }

            @Override
            public void logicFailure(String msg) {

            }

            @Override
            public void resultsFailure(String msg) {

            }
        });
    }

    private Animation createRotateAnimation(boolean open) {
        // Pivots on the view's centre (0.5 of its own width and height). Opening turns from 0 to
        // 180 degrees and closing from 180 back to 0, so each call starts where the last one
        // ended.
        Animation mRotateAnimation = new RotateAnimation(open ? 0 : 180, open ? 180 : 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(200);
        // fillAfter keeps the end rotation after the 200 ms run. Without it the arrow would snap
        // back to its starting angle.
        mRotateAnimation.setFillAfter(true);
        return mRotateAnimation;
    }

    @Override
    protected void destroyView() {
        // Releases the bound views and stops bus delivery, ending the registration made in
        // onCreateView.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // The base class's teardown runs first, then the view fields are cleared.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
