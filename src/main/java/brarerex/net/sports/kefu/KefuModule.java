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
   * User fields build up across the setters and persist between calls, so set them before
   * startKefu.
   */
  private UserInfo userInfo = new UserInfo();
  private Callback callback;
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
  public void setHelpAddress(String parmas) {
    userInfo.setHelpAddress(parmas);
  }

  @ReactMethod
  public void setDeviceToken(String parmas) {
    userInfo.setDeviceToken(parmas);
  }

  @ReactMethod
  public void setSdkName(String parmas) {
    userInfo.setSdkName(parmas);
  }

  @ReactMethod
  public void setPhone(String parmas) {
    userInfo.setPhone(parmas);
  }

  @ReactMethod
  public void setParamsConfig(String parmas) {
    paramsConfig = parmas;
  }

  @ReactMethod
  public void onFailure(Callback callbacks) {
    // Only the latest registered callback is kept; each call replaces the previous one.
    callback = callbacks;
  }

  @ReactMethod
  public void startKefu() {
    // The chat params are applied only once setParamsConfig has been called; after that the last
    // value is reused on every start.
    if (paramsConfig != null) {
      ChatActivityParamsConfig _chatActivityParamsConfig = new ChatActivityParamsConfig();
      _chatActivityParamsConfig.setUserParams(paramsConfig);
      CYVELIXActivityParamsManager.setChatParamsConfig(_chatActivityParamsConfig);
    }

    // The SDK is initialised on every start. The chat opens on whichever activity is current when
    // init succeeds, not necessarily the one that called.
    CYVELIXConfig.INSTANCE.init(getCurrentActivity(), userInfo, new CallBack() {
      @Override
      public void onSuccess(String msg) {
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
