/*
 * Holds one third-level category and, on a click, posts an event of type 9 carrying that
 * category's id on the default EventBus.
 */
package brarerex.net.sports.fragment;

import android.view.View;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.bean.ThreeClassify;
import brarerex.net.sports.event.EventMessage;

/**
 * A third-level item tapped: its search results open (event 9 with the category id).
 */
class ThreeClassifyClickListener implements View.OnClickListener {
    private final ClassFragment fragment;
    /**
     * Fixed at construction, so each listener always sends the id of its own category.
     */
    private final ThreeClassify classify;

    ThreeClassifyClickListener(ClassFragment fragment, ThreeClassify classify) {
        this.fragment = fragment;
        this.classify = classify;
    }

    @Override
    public void onClick(View v) {
        EventMessage event = new EventMessage();
        event.setType(9);
        event.setData(classify.getCat_id());
        EventBus.getDefault().post(event);
    }
}
