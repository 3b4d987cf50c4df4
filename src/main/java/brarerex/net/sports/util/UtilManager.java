/*
 * A React Native module named "Util" exposes system helpers to JS. openSystemSetings posts a
 * SettingEvent with an intent action for a subscriber to handle, backHome sends the task to the
 * background, and toast and toastHide show and cancel a long toast.
 */
package brarerex.net.sports.util;

import android.widget.Toast;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import de.greenrobot.event.EventBus;

/**
 * 系统功能集
 */
public class UtilManager extends ReactContextBaseJavaModule {

  /**
   * Holds only the most recent toast, so toastHide cancels that one and no earlier toast.
   */
  private Toast toast;

  @Override
  public String getName() {
    return "Util";
  }

  public UtilManager(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void openSystemSetings(String action){
    SettingEvent settingEvent =new SettingEvent();
    // A null or empty action falls back to the general settings action.
    if(action == null || action.isEmpty()){
      settingEvent.setKey("android.settings.SETTINGS");
    }else {
      settingEvent.setKey(action);
    }
    EventBus.getDefault().post(settingEvent);
  }

  @ReactMethod
    public void backHome(){
      // Passing true moves the task back regardless of which activity is its root, without
      // finishing it.
      getCurrentActivity().moveTaskToBack(true);
  }

  @ReactMethod
  public void toast(String content){
    toast = Toast.makeText(getCurrentActivity(), content, Toast.LENGTH_LONG);
    toast.show();
  }


  @ReactMethod
  public void toastHide(){
    if (toast != null) {
      toast.cancel();
    }
  }



}
