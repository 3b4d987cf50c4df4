/*
 * Shows a small two-option popup below an anchor view and reports which option was tapped through
 * a callback. The constructor inflates a layout found by resource name, routes clicks on both text
 * views to this object, and configures the window. show and dismiss act only when the window is
 * hidden or showing respectively.
 */
package com.cyvelix.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvelix.utils.ResourceIDFinder;

public class TipPopwindow implements View.OnClickListener{
    private View locationView;
    private PopupWindow popupWindow;
    private View view;
    private onPopwindowClickListener clickListener;
    private TextView textView1, textView2;

    public TipPopwindow(Context context, View locationView, onPopwindowClickListener clickListener) {
        try {
            this.locationView = locationView;
            this.clickListener = clickListener;
            this.popupWindow = new PopupWindow();
            // Any exception from these lookups is only printed, so the object can exist with no
            // content view set.
            this.view = LayoutInflater.from(context).inflate(ResourceIDFinder.getResLayoutID("kf5_chat_popwindow"), null, false);
            textView1 = (TextView) this.view.findViewById(ResourceIDFinder.getResIdID("kf5_textview1"));
            textView2 = (TextView) this.view.findViewById(ResourceIDFinder.getResIdID("kf5_textview2"));
            textView1.setOnClickListener(this);
            textView2.setOnClickListener(this);
            this.popupWindow.setWidth(400);
            // Height follows the inflated layout
            // while width stays fixed at 400px.
            this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable, along with outside-touchable and focusable, lets a touch
            // outside the window close it.
            this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
            this.popupWindow.setOutsideTouchable(true);
            this.popupWindow.setFocusable(true);
            this.popupWindow.setTouchable(true);
            this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public void onDismiss() {
                    TipPopwindow.this.popupWindow.dismiss();
                }
            });
            this.popupWindow.setAnimationStyle(ResourceIDFinder.getResStyleID("kf5popwindow_anim_style"));
            this.popupWindow.setContentView(this.view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show() {
        if ((this.popupWindow != null) && (!this.popupWindow.isShowing())) {
            // The x offset right-aligns the popup with the anchor, minus 5px. For example, with
            // width 400 and an anchor 100 wide, x is -(5 + 300) = -305, so the popup's right edge
            // sits 5px left of the anchor's right edge and 5px below it.
            this.popupWindow.showAsDropDown(this.locationView, -(5 + (this.popupWindow.getWidth() - this.locationView.getWidth())), 5);
        }
    }

    public void dismiss() {
        if ((this.popupWindow != null) && (this.popupWindow.isShowing())) {
            this.popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        if(view == textView1){
            if(clickListener != null){
                clickListener.clickIndex(1);
            }
        }else if(view == textView2){
            if(clickListener != null){
                clickListener.clickIndex(2);
            }
        }
        // Closes the popup after either option is handled, even when no listener is set.
        dismiss();
    }

    /**
     * Receives 1 for the first text view and 2 for the second.
     */
    public interface onPopwindowClickListener{
        void clickIndex(int index);
    }

}
