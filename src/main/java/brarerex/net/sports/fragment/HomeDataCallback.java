/*
 * Keeps the home templates on the fragment and saves them under the stamp known at request time.
 * It then renders them, so renderTemplates reads the list just set.
 */
package brarerex.net.sports.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import brarerex.net.sports.bean.HomeTemplate;
import brarerex.net.sports.network.ResultCallBack;

/**
 * show_index for the home: the templates are stored with their stamp and rendered.
 */
class HomeDataCallback extends ResultCallBack {
    private final HomeFragment fragment;
    /**
     * This is null when the stamp request failed (HomeIndexStampCallback passes null), so the
     * saved copy has no stamp to match later.
     */
    private final Integer key;

    HomeDataCallback(HomeFragment fragment, Integer key) {
        super(new TypeToken<List<HomeTemplate>>() {
        }.getType());
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void logicOk(Object obj) {
        fragment.templates = (List<HomeTemplate>) obj;
        fragment.saveHome(key, fragment.templates);
        fragment.renderTemplates();
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
    }
}
