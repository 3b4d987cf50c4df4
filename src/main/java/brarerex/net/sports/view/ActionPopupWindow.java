/*
 * Shows a list through an OrderCancelAdapter whose selected position it sets: a row click selects
 * that row, and reset sets -1 so none is. The sure button gets the caller's listener, so what sure
 * does and how it reads the choice is up to the caller. The cancel button only posts event 36 on
 * the default EventBus.
 */
package brarerex.net.sports.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.R;
import brarerex.net.sports.adapter.OrderCancelAdapter;
import brarerex.net.sports.event.EventMessage;

/**
 * Popup that asks for a choice from a list (the reasons to cancel an order): a row marks the
 * choice, sure runs the given action, cancel closes it as back does (event 36); reset clears the
 * choice.
 */
public class ActionPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener, View.OnClickListener {
    private final OrderCancelAdapter adapter;

    public ActionPopupWindow(Context context, OrderCancelAdapter adapter, View.OnClickListener sureListener) {
        // The final false makes the window not focusable.
        super(LayoutInflater.from(context).inflate(R.layout.popup_action, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        this.adapter = adapter;
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
        ListView listView = (ListView) getContentView().findViewById(R.id.action_listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        getContentView().findViewById(R.id.action_sure).setOnClickListener(sureListener);
        getContentView().findViewById(R.id.action_cancel).setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter keeps the selection and redraws, so a new click replaces the earlier one.
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        EventMessage message = new EventMessage();
        message.setType(36);
        // The popup does not dismiss itself here; closing it is left to whoever receives event 36.
        EventBus.getDefault().post(message);
    }

    public void reset() {
        adapter.setSelectedPosition(-1);
        adapter.notifyDataSetChanged();
    }
}
