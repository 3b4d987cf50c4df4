/*
 * A React Native module named "PingPP" starts a Ping++ payment from JS. The JS callback is wrapped
 * in a PingPPEvent and posted on the default EventBus, so whichever subscriber holds it can report
 * the result back.
 */
package brarerex.net.sports.Pingpp;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.pingplusplus.android.Pingpp;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.AppConfig;

/**
 * ping++支付模块
 */
public class PingppManager extends ReactContextBaseJavaModule {

  private Callback callback;

  @Override
  public String getName() {
    return "PingPP";
  }

  public PingppManager(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void  createPayment(String url,String ss,Callback cb){
   // The event is posted before Pingpp.createPayment runs, so a subscriber receives the callback
   // before the payment flow starts on the activity stored in AppConfig.appConfig.
   PingPPEvent pingPPEvent =new PingPPEvent();
    pingPPEvent.setCallback(cb);
    EventBus.getDefault().post(pingPPEvent);
      Pingpp.createPayment(AppConfig.appConfig.activity,url);


  }

}
