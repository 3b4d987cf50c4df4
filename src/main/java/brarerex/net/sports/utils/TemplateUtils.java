/*
 * Builds the two template layouts from a list of template items, each shown by an ImagFragment
 * made in imagFragment. The pager's adapter creates its fragments on demand, while the grid gives
 * each cell its fragment in one child transaction. Both register the fragments with the showing
 * fragment's child FragmentManager, so they live and die with it.
 */
package brarerex.net.sports.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

import brarerex.net.sports.bean.TemplateData;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.fragment.ImagFragment;

/**
 * Builds the views of the home and special templates; every image is an ImagFragment, a child of
 * the fragment that shows the template.
 */
public class TemplateUtils {

    /**
     * 轮播图: a pager of the images, half the screen width high.
     */
    public static View generateViewPager(BaseFragment fragment, final List<TemplateData> content) {
        ViewPager pager = new ViewPager(fragment.getContext());
        // FragmentPagerAdapter names its fragments after the pager's id, so the pager must have
        // one that is unique on screen.
        pager.setId(View.generateViewId());
        pager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.getWidth(fragment.getActivity()) / 2));
        pager.setAdapter(new FragmentPagerAdapter(fragment.getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return imagFragment(content.get(position));
            }

            @Override
            public int getCount() {
                return content.size();
            }
        });
        return pager;
    }

    /**
     * 宫格: the images in rows of rowNum square cells.
     */
    public static View generateView(BaseFragment fragment, int rowNum, List<TemplateData> content) {
        Context context = fragment.getContext();
        // Cells are square: on a 1080 pixel wide screen with rowNum 3, each row is 360 pixels high
        // and holds three 360 pixel cells; rowNum must be above 0.
        int size = DisplayUtils.getWidth(fragment.getActivity()) / rowNum;
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
        for (int i = 0; i < content.size(); i++) {
            // Items 0, rowNum, 2 times rowNum and so on open a new row, so row is never null when
            // a cell is added.
            if (i % rowNum == 0) {
                row = new LinearLayout(context);
                row.setWeightSum(rowNum);
                grid.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, size);
            }
            FrameLayout cell = new FrameLayout(context);
            cell.setId(View.generateViewId());
            // Weight 1 of a weight sum of rowNum keeps a short last row's cells as wide as those
            // of full rows.
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            transaction.add(cell.getId(), imagFragment(content.get(i)));
        }
        transaction.commitAllowingStateLoss();
        return grid;
    }

    private static ImagFragment imagFragment(TemplateData data) {
        ImagFragment fragment = new ImagFragment();
        fragment.setImagePath(data.getImg());
        fragment.setTemplateData(data);
        return fragment;
    }
}
