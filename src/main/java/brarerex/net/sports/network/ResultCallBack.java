package brarerex.net.sports.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import brarerex.net.sports.R;
import brarerex.net.sports.common.SportsApplication;

/**
 * Reads the answer through HttpResult, with content of the given type: logicOk on success,
 * logicFailure with the server's message otherwise, resultsFailure when the server is not reached.
 */
public abstract class ResultCallBack implements AsyncHttpResponseHandler {
    private final Type contentType;

    public ResultCallBack(Type contentType) {
        this.contentType = contentType;
    }

    @Override
    public void onSuccess(byte[] data) {
        // contentType is the type argument of HttpResult, so getContent yields that type and
        // subclasses may cast it. The bytes are read with the platform's default charset.
        HttpResult<Object> result = new Gson().fromJson(new String(data),
                TypeToken.getParameterized(HttpResult.class, contentType).getType());
        if (result.isSuccess()) {
            logicOk(result.getContent());
        } else {
            logicFailure(result.getErrorInfo());
        }
    }

    @Override
    public void onFailure() {
        // Every failure to reach the server gets the same localized message.
        resultsFailure(SportsApplication.getInstance().getString(R.string.httpFailure));
    }

    public abstract void logicOk(Object obj);

    public abstract void logicFailure(String msg);

    public abstract void resultsFailure(String msg);
}
