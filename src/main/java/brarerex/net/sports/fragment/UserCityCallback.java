package brarerex.net.sports.fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import brarerex.net.sports.bean.Region;
import brarerex.net.sports.network.ResultCallBack;

/**
 * Answer of User/userInfo for the address form: the user's city (its "city" region), whose
 * counties the area picker offers.
 */
class UserCityCallback extends ResultCallBack {
    private final AddressFragment fragment;

    UserCityCallback(AddressFragment fragment) {
        super(JsonObject.class);
        this.fragment = fragment;
    }

    @Override
    public void logicOk(Object obj) {
        // Only "city" is read from the user info. A missing key leaves region null.
        fragment.region = new Gson().fromJson(((JsonObject) obj).get("city"), Region.class);
    }

    @Override
    public void logicFailure(String msg) {
    }

    @Override
    public void resultsFailure(String msg) {
    }
}
