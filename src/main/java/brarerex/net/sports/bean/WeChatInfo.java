package brarerex.net.sports.bean;

/**
 * The WeChat user who signed in: the openid WeChat gives this app for them and their nickname.
 */
public class WeChatInfo {
    /**
     * The openid is per app: the same user has another openid in another app.
     */
    private String openid;
    private String name;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
