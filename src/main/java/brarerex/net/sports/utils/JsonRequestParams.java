package brarerex.net.sports.utils;

import com.loopj.android.http.RequestParams;

/**
 * Request parameters sent as a JSON body.
 */
public class JsonRequestParams extends RequestParams {
    public JsonRequestParams() {
        // Without this, RequestParams would send the parameters form-encoded.
        setUseJsonStreamer(true);
    }
}
