/*
 * A React Native module named "BaiduStatisticsForAndroid" forwards page timings and custom events
 * to StatSDKService and sends crash reports and a user name to CrabSDK. Page calls pass the
 * application context, while event calls pass the current activity.
 */
package brarerex.net.sports.baidu;

import com.baidu.crabsdk.CrabSDK;
import com.baidu.mtjstatsdk.StatSDKService;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * 百度模块
 */
public class BaiduModule extends ReactContextBaseJavaModule {

    public BaiduModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "BaiduStatisticsForAndroid";
    }

    @ReactMethod
    public void onPageStart(String viewName) {
        StatSDKService.onPageStart(getReactApplicationContext(), viewName, "YOUR_BAIDU_APP_KEY");
    }

    @ReactMethod
    public void onPageEnd(String viewName) {
        StatSDKService.onPageEnd(getReactApplicationContext(), viewName, "YOUR_BAIDU_APP_KEY");
    }






    @ReactMethod
    public void carshUpload(String content) {
        // CrabSDK uploads an Exception, so the JS text is wrapped in one; its stack trace is that
        // of this bridge thread, not of the JS code.
        Exception exception = new ChushufuException(content);
        CrabSDK.uploadException(exception);

    }

    @ReactMethod
    public void carshSetUser(String content) {
        CrabSDK.setUserName(content);

    }

    @ReactMethod
    public void onEvent(String eventId, String label) {

        // getCurrentActivity returns null when no activity is attached, and that null is passed on
        // unchanged.
        StatSDKService.onEvent(
                getCurrentActivity(), eventId, label, "YOUR_BAIDU_APP_KEY"
        );
    }

    @ReactMethod
    public void onEventDuration(String eventId, String label, int duration) {

        // The duration is passed straight from JS; its unit is whatever StatSDKService expects.
        StatSDKService.onEventDuration(
                getCurrentActivity(), eventId, label, duration, "YOUR_BAIDU_APP_KEY"
        );
    }


}
