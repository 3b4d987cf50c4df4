package brarerex.net.sports.Pingpp;

import com.facebook.react.bridge.BaseActivityEventListener;

/**
 * ping++ 回调事件
 */
public class PingppActivityEventListener extends BaseActivityEventListener {
}
