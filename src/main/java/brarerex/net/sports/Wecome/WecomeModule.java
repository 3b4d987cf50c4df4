/*
 * A React Native module named "WecomeForAndroid" exposes dimiss to JS, which posts a WecomeEvent
 * with status 2 on the default EventBus; the JS side does not act on the page itself but leaves
 * that to the subscriber.
 */
package brarerex.net.sports.Wecome;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import de.greenrobot.event.EventBus;

/**
 * 欢迎页相关
 */
public class WecomeModule extends ReactContextBaseJavaModule {
  public WecomeModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "WecomeForAndroid";
  }

  @ReactMethod
  public void dimiss() {
    WecomeEvent wecomeEvent = new WecomeEvent();
    wecomeEvent.setStatus(2);
    EventBus.getDefault().post(wecomeEvent);
  }

}
