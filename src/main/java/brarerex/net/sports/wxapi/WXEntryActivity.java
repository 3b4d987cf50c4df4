package brarerex.net.sports.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WeChatStandIn;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.bean.WeChatInfo;
import brarerex.net.sports.event.EventMessage;

/**
 * What WeChat calls back with the answer to WeChatFragment's sign-in request: the code is
 * exchanged for the user's openid and nickname, which go to the WeChat screen as a WeChatInfo
 * (event 28); a refused sign-in or a code that is not accepted posts event 29.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, APP_ID, false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        EventMessage message = new EventMessage();
        message.setType(29);
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            // WeChat's code-to-openid exchange (sns/oauth2/access_token, sns/userinfo)
            JsonObject answer = JsonParser.parseString(
                    WeChatStandIn.exchange(APP_ID, APP_SECRET, ((SendAuth.Resp) resp).code)).getAsJsonObject();
            if (answer.has("openid")) {
                WeChatInfo info = new WeChatInfo();
                info.setOpenid(answer.get("openid").getAsString());
                info.setName(answer.get("nickname").getAsString());
                message.setType(28);
                message.setData(info);
            }
        }
        EventBus.getDefault().post(message);
    }
}
