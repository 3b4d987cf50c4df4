package brarerex.net.sports.fragment;

import android.view.View;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.bean.TemplateData;
import brarerex.net.sports.event.EventMessage;

/**
 * Opens what a template image links to: a special page (event 8), a category's results (event 9)
 * or a product's details (event 10).
 */
class ImageClickListener implements View.OnClickListener {
    private final ImagFragment fragment;

    ImageClickListener(ImagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        TemplateData data = fragment.templateData;
        EventMessage msg = new EventMessage();
        // Link types "1", "2" and "3" map to events 8, 9 and 10; any other type posts nothing.
        switch (data.getLink_type()) {
            case "1":
                msg.setType(8);
                break;
            case "2":
                msg.setType(9);
                break;
            case "3":
                msg.setType(10);
                break;
            default:
                return;
        }
        // All three events carry the link id as their data.
        msg.setData(data.getLink_id());
        EventBus.getDefault().post(msg);
    }
}
