package brarerex.net.sports.fragment;

import android.view.View;
import android.widget.AdapterView;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.bean.Region;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.network.HttpResultClient;

/**
 * A row of the region picker. Opened on a city (the address form), a county goes back to the form
 * (event 25). Otherwise a province opens its cities, a city its counties, and a county is saved
 * as the user's region (User/saveAddress).
 */
class RegionItemClickListener implements AdapterView.OnItemClickListener {
    private final RegionFragment fragment;

    RegionItemClickListener(RegionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Region region = fragment.regions.get(position);
        // A set initial region means the picker came from the address form: the tapped row is
        // returned as is, with no walk through the levels.
        if (fragment.initialRegionId != null) {
            EventMessage message = new EventMessage();
            message.setType(25);
            message.setData(region);
            EventBus.getDefault().post(message);
            fragment.getFragmentManager().popBackStack();
            return;
        }
        // region_id must be an integer string. It becomes the parent for the next request.
        int regionId = Integer.parseInt(region.getRegion_id());
        switch (fragment.level) {
            case 0:
                fragment.previousRegion = region;
                // regionHistory holds the province at 0 and the city at 1; the county id is sent
                // from the row itself.
                fragment.regionHistory[0] = regionId;
                fragment.mSelectText.setText(region.getRegion_name());
                fragment.mSelectText.setVisibility(View.VISIBLE);
                break;
            case 1:
                fragment.currentRegion = region;
                fragment.regionHistory[1] = regionId;
                // This relies on previousRegion from level 0 and shows, for example, "Province
                // City".
                fragment.mSelectText.setText(fragment.previousRegion.getRegion_name() + " " + region.getRegion_name());
                break;
            case 2:
                new HttpResultClient().saveRegion(String.valueOf(fragment.regionHistory[0]),
                        String.valueOf(fragment.regionHistory[1]), region.getRegion_id(), new SaveRegionCallback(fragment));
                // Returning skips the level step, so the picker stays on counties until the save
                // answers.
                return;
        }
        // Only levels 0 and 1 reach this point: the level grows and the children of the chosen
        // region are loaded.
        fragment.level++;
        fragment.currentRegionId = regionId;
        fragment.httpClient();
    }
}
