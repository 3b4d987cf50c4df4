/*
 * Fragment offering two choices, camera or image, and reporting the tapped one to its host as an
 * integer code through onChoiceListener.
 */
package com.cyvelix.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

public class ChatByOtherFragment extends BaseFragment implements View.OnClickListener{
    private onChoiceListener listener;
    private TextView tvChatByCamera;
    private TextView tvChatByImg;

    @SuppressLint("ValidFragment")
    public ChatByOtherFragment(){}

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        try{
            // The hosting activity takes precedence, and the parent fragment is used only when the
            // activity does not implement the interface. If neither does, listener stays null and
            // clicks are ignored.
            if(activity instanceof onChoiceListener) {
                listener = (onChoiceListener) activity;
            }else if(getParentFragment() instanceof onChoiceListener){
                listener = (onChoiceListener) getParentFragment();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static ChatByOtherFragment getInstance() {
        return new ChatByOtherFragment();
    }

    @Override protected void attachViews(View layoutView) {
        try{
            // Both lookups share one try, so if the camera ID is missing the exception also skips
            // binding the image view.
            tvChatByCamera = getWidgetByID("kf5_textview_choice_from_camera");
            tvChatByCamera.setOnClickListener(this);
            tvChatByImg = getWidgetByID("kf5_textview_choice_from_image");
            tvChatByImg.setOnClickListener(this);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override protected String getLayoutName() {
        return "kf5_layout_chat_by_other";
    }


    @Override public void onClick(View v) {
        try{
            // Views are matched by identity: the camera view sends 1 and the image view sends 2.
            // Any other view, or a missing listener, does nothing.
            if(v == tvChatByCamera){
                if(listener!=null){
                    listener.onChoice(1);
                }
            }else if(v ==  tvChatByImg){
                if(listener!=null){
                    listener.onChoice(2);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    public interface onChoiceListener{
        public void onChoice(int item);
    }
}
