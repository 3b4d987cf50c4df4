/*
 * Shows a list of regions fetched from the server for the current parent region id, stepping
 * through the hierarchy by level. onInit reads the starting id from the arguments and requests the
 * first list, and a RegionCallback built with this fragment receives the result. The fields level,
 * currentRegionId, previousRegion and regionHistory together record the position in the hierarchy.
 * The back button uses them to move up one level or to leave the screen.
 */
package brarerex.net.sports.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import brarerex.net.sports.R;
import brarerex.net.sports.adapter.RegionAdapter;
import brarerex.net.sports.bean.Region;
import brarerex.net.sports.common.BaseFragment;
import brarerex.net.sports.network.HttpResultClient;

public class RegionFragment extends BaseFragment
{
    @Bind(R.id.item_region_name)
    TextView    mSelectText;
    @Bind(R.id.region_listView)
    ListView    mListView;
    List<Region> regions;
    RegionAdapter regionAdapter;
    int level;
    Integer  initialRegionId;
    Integer  currentRegionId;
    Region   previousRegion;
    Region   currentRegion;
    /**
     * Holds parent ids for the levels below the top. Going back from level 2 reloads the list for
     * regionHistory[0].
     */
    int[]    regionHistory = new int[2];

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void onInit()
    {
        showTitle();
        mBtnLeft.setImageResource(R.mipmap.btn_black_back);
        mTxTitle.setText(R.string.region);
        mSelectText.setTextColor(getContext().getResources().getColor(R.color.appStyleColor));
        mSelectText.setVisibility(View.GONE);
        mBtnLeft.setOnClickListener(this);
        Bundle bundle = getArguments();
        // Without arguments, onInit requests nothing and currentRegionId stays null.
        if (null != bundle)
        {
            // The argument must be an Integer under this key. A missing key yields null, and the
            // intValue call then throws.
            initialRegionId = ((Integer) bundle.get("RegionFragment")).intValue();
            currentRegionId = initialRegionId;
            httpClient();
        }

    }

    @Override
    public void httpClient()
    {
        // currentRegionId may be null here, for example after backing out to level 1.
        new HttpResultClient().region(currentRegionId, new RegionCallback(this));
    }

    @Override
    protected void destroyView()
    {
        ButterKnife.unbind(this);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater)
    {
        View view = inflater.inflate(R.layout.fragment_region, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onViewClick(View view)
    {
        switch (view.getId())
        {
            case R.id.title_btnBack:
                System.out.println(level);
                // Back goes up one region level, or leaves the screen at the top level
                switch (level)
                {
                    case 0:
                        getFragmentManager().popBackStack();
                        break;
                    // Going from level 1 to 0 sets the parent id to null rather than to
                    // initialRegionId, and hides the selected-name label before reloading.
                    case 1:
                        level--;
                        currentRegionId = null;
                        mSelectText.setText(null);
                        mSelectText.setVisibility(View.GONE);
                        httpClient();
                        break;
                    // Going from level 2 to 1 reloads the children of regionHistory[0] and shows
                    // previousRegion's name. Both must have been set when level reached 2, or
                    // getRegion_name throws. Any level other than 0, 1 or 2 makes back do nothing.
                    case 2:
                        level--;
                        currentRegionId = regionHistory[0];
                        mSelectText.setText(previousRegion.getRegion_name());
                        httpClient();
                        break;
                }
                break;
        }
    }
}
