/*
 * Emoji picker fragment that splits an emoji list across five grid pages inside a ViewPager, with
 * a row of five dot images marking the current page. attachViews inflates the pages, slices the
 * emoji data across them and adds a shared delete entry to each page. initData then builds
 * EmojiPagerAdapter, which attaches itself to the pager and moves the dots on page changes. Taps
 * on a grid go through EmojiItemClickListener to the callback captured in onAttach, either as an
 * emoji or as a backspace.
 */
package com.cyvelix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.valvavia.cyvelix.ZaldaRixActivity;
import com.zaldarix.emoji.BaseEmojiAdapter;
import com.zaldarix.emojicon.emoji.Emojicon;
import com.zaldarix.emojicon.emoji.People;
import com.cyvelix.api.EmojiFragmentClickCallBack;
import com.cyvelix.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.support.v4.view.PagerAdapter;
import org.support.v4.view.ViewPager;

public class EmojiFragment extends BaseFragment{
    private NoScrollGridView gridView1;
    private NoScrollGridView gridView2;
    private NoScrollGridView gridView3;
    private NoScrollGridView gridView4;
    private NoScrollGridView gridView5;
    /**
     * Page root views in page order, filled at the end of attachViews and handed to
     * EmojiPagerAdapter. It is cleared first so that running attachViews again does not append a
     * second set of pages.
     */
    private List<View> gridViews = new ArrayList<>();
    private ViewPager viewPager;
    private EmojiFragmentClickCallBack clickCallBack;

    /**
     * Bundle key written by newInstance and read back in attachViews; both sides must use it for
     * the supplied array to be picked up.
     */
    private static final String EMOJICONS_KEY          = "emojicons";
    private static final String USE_SYSTEM_DEFAULT_KEY = "useSystemDefaults";
    /**
     * Emoji list being paged; it must hold at least 80 entries for the slicing in attachViews.
     */
    private Emojicon[] mData;

    /**
     * Page indicator dots, one per page in order; only the dot for the selected page shows the
     * selected drawable.
     */
    private ImageView emojiImg1;
    private ImageView emojiImg2;
    private ImageView emojiImg3;
    private ImageView emojiImg4;
    private ImageView emojiImg5;

    public static EmojiFragment newInstance(boolean useSystemDefault) {
        EmojiFragment emojiGridFragment = new EmojiFragment();
        Bundle args = new Bundle();
        // The array stored here is the one attachViews pages through.
        args.putParcelableArray(EMOJICONS_KEY, People.DATA);
        args.putBoolean(USE_SYSTEM_DEFAULT_KEY, useSystemDefault);
        emojiGridFragment.setArguments(args);
        return emojiGridFragment;
    }

    /**
     * The callback is set only when the host is a ZaldaRixActivity, which must then implement
     * EmojiFragmentClickCallBack or the cast fails and is printed. Otherwise clicks do nothing.
     */
    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        try{
            if(activity instanceof ZaldaRixActivity){
                clickCallBack = (EmojiFragmentClickCallBack) activity;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override protected void attachViews(View layoutView) {
        try{
            gridViews.clear();
            // The pager lives in the fragment's own layout, while each grid is found inside its
            // own freshly inflated page, which is why the page view is passed to the lookup.
            viewPager = getWidgetByID("kf5_viewPager");
            // All five pages come from the same layout, so each needs its own inflation to get
            // separate grid instances.
            View view1 = inflateLayout("kf5_emoji_grid");
            gridView1=getWidgetByID(view1,"kf5_gridview");
            View view2 = inflateLayout("kf5_emoji_grid");
            gridView2=getWidgetByID(view2,"kf5_gridview");
            View view3 = inflateLayout("kf5_emoji_grid");
            gridView3=getWidgetByID(view3,"kf5_gridview");
            View view4 = inflateLayout("kf5_emoji_grid");
            gridView4=getWidgetByID(view4,"kf5_gridview");
            View view5 = inflateLayout("kf5_emoji_grid");
            gridView5=getWidgetByID(view5,"kf5_gridview");
            emojiImg1 = getWidgetByID("kf5_pointImage1");
            emojiImg2 = getWidgetByID("kf5_pointImage2");
            emojiImg3 = getWidgetByID("kf5_pointImage3");
            emojiImg4 = getWidgetByID("kf5_pointImage4");
            emojiImg5 = getWidgetByID("kf5_pointImage5");
            Bundle arguments = getArguments();

            // Without arguments the built-in list is used directly; with arguments the parcelables
            // are copied into a typed array. If the key is absent the array is null and the length
            // access throws. The catch below prints it, leaving gridViews empty and the pager with
            // no pages.
            if (arguments == null) {
                mData = People.DATA;
            } else {
                Parcelable[] parcels = arguments.getParcelableArray(EMOJICONS_KEY);
                mData = new Emojicon[parcels.length];
                for (int i = 0; i < parcels.length; i++) {
                    mData[i] = (Emojicon) parcels[i];
                }
            }
            List<Emojicon> asList = Arrays.asList(mData);
            // One delete entry is shared by all pages and is recognized later only by its text
            // "delete", not by its position.
            Emojicon delete = new Emojicon(getResDrawableID("kf5_emoji_delete"), '0', "delete");
            List<Emojicon> data1 = new ArrayList<>();
            // Each page takes 20 emojis: indices 0–19, 20–39, 40–59 and 60–79, and the fifth page
            // takes everything from 80 on. With 100 emojis the fifth page also gets 20, and every
            // page then adds the delete entry as its 21st item. A list shorter than 80 makes
            // subList throw and aborts the rest.
            data1.addAll(asList.subList(0,20));
            data1.add(delete);
            BaseEmojiAdapter  gridAdapter1 = new BaseEmojiAdapter(getActivity(),data1);
            gridView1.setAdapter(gridAdapter1);
            gridView1.setOnItemClickListener(new EmojiItemClickListener());
            List<Emojicon> data2 = new ArrayList<>();
            data2.addAll(asList.subList(20,40));
            data2.add(delete);
            BaseEmojiAdapter  gridAdapter2 = new BaseEmojiAdapter(getActivity(),data2);
            gridView2.setAdapter(gridAdapter2);
            gridView2.setOnItemClickListener(new EmojiItemClickListener());
            List<Emojicon> data3 = new ArrayList<>();
            data3.addAll(asList.subList(40,60));
            data3.add(delete);
            BaseEmojiAdapter  gridAdapter3 = new BaseEmojiAdapter(getActivity(),data3);
            gridView3.setAdapter(gridAdapter3);
            gridView3.setOnItemClickListener(new EmojiItemClickListener());
            List<Emojicon> data4 = new ArrayList<>();
            data4.addAll(asList.subList(60,80));
            data4.add(delete);
            BaseEmojiAdapter  gridAdapter4 = new BaseEmojiAdapter(getActivity(),data4);
            gridView4.setAdapter(gridAdapter4);
            gridView4.setOnItemClickListener(new EmojiItemClickListener());
            List<Emojicon> data5 = new ArrayList<>();
            data5.addAll(asList.subList(80,asList.size()));
            data5.add(delete);
            BaseEmojiAdapter  gridAdapter5 = new BaseEmojiAdapter(getActivity(),data5);
            gridView5.setAdapter(gridAdapter5);
            gridView5.setOnItemClickListener(new EmojiItemClickListener());
            // Pages are added only after every adapter is set, so an earlier exception leaves the
            // list empty rather than partly filled.
            gridViews.add(view1);
            gridViews.add(view2);
            gridViews.add(view3);
            gridViews.add(view4);
            gridViews.add(view5);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override protected void initData() {
        super.initData();
        // The constructor attaches the adapter to the pager itself, so the instance need not be
        // stored. This runs after attachViews, so viewPager and gridViews are already set; if
        // viewPager is null, the constructor's catch prints the failure.
        new EmojiPagerAdapter(gridViews,viewPager);
    }

    @Override protected String getLayoutName() {
        return "kf5_fragment_emoji_layout";
    }

    /**
     * Resets all five dots to unselected; callers then mark the dot for the current page.
     */
    private void setTipPoint(){
        try{
            emojiImg1.setImageResource(getResDrawableID("kf5_emoji_page_unselected"));
            emojiImg2.setImageResource(getResDrawableID("kf5_emoji_page_unselected"));
            emojiImg3.setImageResource(getResDrawableID("kf5_emoji_page_unselected"));
            emojiImg4.setImageResource(getResDrawableID("kf5_emoji_page_unselected"));
            emojiImg5.setImageResource(getResDrawableID("kf5_emoji_page_unselected"));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Serves the pre-built page views to the pager and also listens to its page changes to move
     * the selected dot.
     */
    class EmojiPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener{
        private List<View> gridViews;
        public EmojiPagerAdapter(List<View> gridViews, ViewPager viewPager) {
            try{
                this.gridViews = gridViews;
                viewPager.setAdapter(this);
                viewPager.setCurrentItem(0);
                viewPager.setOnPageChangeListener(this);
                setTipPoint();
                // The first dot is set here directly to match current item 0.
                emojiImg1.setImageResource(getResDrawableID("kf5_emoji_page_selected"));
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public int getCount() {
            return gridViews!=null ? gridViews.size() : 0;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // The view is only detached from the pager; it stays in gridViews so instantiateItem
            // can add the same instance again.
            try{
                ((ViewPager) container).removeView(gridViews.get(position));
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Stays null if adding the view throws.
            Object obj = null;
            try{
                ((ViewPager) container).addView(gridViews.get(position));
                obj = gridViews.get(position);
            }catch(Exception e){
                e.printStackTrace();
            }
            return obj;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            try{
                // Positions 0 to 4 map to dots 1 to 5. For example, selecting position 2 resets
                // all dots and then marks the third; any other position leaves every dot
                // unselected.
                setTipPoint();
                switch(position){
                    case 0:
                        emojiImg1.setImageResource(getResDrawableID("kf5_emoji_page_selected"));
                        break;
                    case 1:
                        emojiImg2.setImageResource(getResDrawableID("kf5_emoji_page_selected"));
                        break;
                    case 2:
                        emojiImg3.setImageResource(getResDrawableID("kf5_emoji_page_selected"));
                        break;
                    case 3:
                        emojiImg4.setImageResource(getResDrawableID("kf5_emoji_page_selected"));
                        break;
                    case 4:
                        emojiImg5.setImageResource(getResDrawableID("kf5_emoji_page_selected"));
                        break;
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    class EmojiItemClickListener implements AdapterView.OnItemClickListener{
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try{
                // The cast assumes the grid's adapter returns the Emojicon entries built in
                // attachViews.
                Emojicon emojicon = (Emojicon) parent.getItemAtPosition(position);
                // Without a host callback, taps are ignored.
                if(clickCallBack==null){
                    return;
                }
                // The shared delete entry is told apart by its text and sent as a backspace along
                // with the tapped view; every other entry is passed on as the chosen emoji.
                if(TextUtils.equals("delete",emojicon.getEmoji())){
                    clickCallBack.onEmojiconBackspaceClicked(view);
                }else{
                    clickCallBack.onEmojiconClicked(emojicon);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
}
