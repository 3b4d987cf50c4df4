/*
 * Drops a focusable menu below its anchor and turns a click on either item into an EventBus
 * message, 20 for the details item and 21 otherwise, closing the popup before posting.
 */
package brarerex.net.sports.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.R;
import brarerex.net.sports.event.EventMessage;

/**
 * The statistics menu, dropped down from its button: account details (event 20) and commission
 * (event 21); a choice closes it.
 */
public class MenuPopupWindow extends PopupWindow implements View.OnClickListener {
    private final View anchor;

    public MenuPopupWindow(Activity activity, View anchor) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_menu, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.anchor = anchor;
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.white)));
        getContentView().findViewById(R.id.menu_details).setOnClickListener(this);
        getContentView().findViewById(R.id.menu_commission).setOnClickListener(this);
    }

    public void show() {
        showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        EventMessage message = new EventMessage();
        // Only the two items have this listener, so any id other than menu_details is the
        // commission item.
        message.setType(v.getId() == R.id.menu_details ? 20 : 21);
        // Dismissing first closes the menu before subscribers are told.
        dismiss();
        EventBus.getDefault().post(message);
    }
}
