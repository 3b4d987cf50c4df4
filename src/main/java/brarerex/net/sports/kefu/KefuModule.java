/*
 * A React Native module named "KefuForAndroid" collects customer-service settings from JS into one
 * UserInfo, an optional params string and a failure callback. startKefu then initializes
 * CYVELIXConfig with that data and opens the chat activity on success. The setters must run before
 * startKefu, because init reads userInfo at that moment. The state lives in the module instance
 * across calls.
 */
package brarerex.net.sports.kefu;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.cyvelix.api.CallBack;
import com.cyvelix.config.ChatActivityParamsConfig;
import com.cyvelix.config.CYVELIXActivityParamsManager;
import com.cyvelix.init.CYVELIXConfig;
import com.cyvelix.init.UserInfo;

/**
 * 客服模块
 */
public class KefuModule extends ReactContextBaseJavaModule {

  /**
   * Values are never reset, so a later startKefu reuses anything set earlier that was not
   * overwritten.
   */
  private UserInfo userInfo = new UserInfo();
  private Callback callback;
  /**
   * Stays null until setParamsConfig is called; while it is null, startKefu leaves the chat params
   * config untouched.
   */
  private String paramsConfig;

  public KefuModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "KefuForAndroid";
  }

  @ReactMethod
  public void setEmail(String email) {
    userInfo.setEmail(email);
  }

  @ReactMethod
  public void setAppId(String appId) {
    userInfo.setAppId(appId);
  }

  @ReactMethod
  public void setHelpAddress(String helpAddress) {
    userInfo.setHelpAddress(helpAddress);
  }

  @ReactMethod
  public void setDeviceToken(String deviceToken) {
    userInfo.setDeviceToken(deviceToken);
  }

  @ReactMethod
  public void setSdkName(String sdkName) {
    userInfo.setSdkName(sdkName);
  }

  @ReactMethod
  public void setPhone(String phone) {
    userInfo.setPhone(phone);
  }

  @ReactMethod
  public void setParamsConfig(String config) {
    paramsConfig = config;
  }

  @ReactMethod
  public void onFailure(Callback callback) {
    this.callback = callback;
  }

  @ReactMethod
  public void startKefu() {
    if (paramsConfig != null) {
      ChatActivityParamsConfig chatParamsConfig = new ChatActivityParamsConfig();
      chatParamsConfig.setUserParams(paramsConfig);
      CYVELIXActivityParamsManager.setChatParamsConfig(chatParamsConfig);
    }

    CYVELIXConfig.INSTANCE.init(getCurrentActivity(), userInfo, new CallBack() {
      @Override
      public void onSuccess(String msg) {
        // The activity is looked up again when success arrives, so the chat opens over whichever
        // activity is current then.
        CYVELIXConfig.INSTANCE.startZaldaRixActivity(getCurrentActivity());
      }

      @Override
      public void onFailure(String msg) {
        // no failure callback may have been registered from JS
        if (callback != null) {
          callback.invoke(msg);
        }
      }
    });
  }



}
