/*
 * Sends the app's HTTP requests through one shared static AsyncHttpClient. setHttpClient must
 * install that client before any other method runs, because all of them dereference client. Each
 * request method logs, may post EventMessage progress events, and adapts loopj's callbacks to the
 * small AsyncHttpResponseHandler interface declared at the bottom. The post variants first add a
 * time in seconds and an MD5 sign derived from it. The variants differ mainly in their events:
 * most post type 1 before sending, then 4 on success or 3 on failure, then 2 from onFinish.
 */
package brarerex.net.sports.network;

import android.content.Context;
import android.util.Log;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;


import de.greenrobot.event.EventBus;

import brarerex.net.sports.common.Config;
import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.utils.JsonRequestParams;
import brarerex.net.sports.utils.MD5Utils;

public class ApiHttpClient {
    /**
     * Public and mutable, so any code can swap it; the cookies and headers set below live on
     * whichever instance is current.
     */
    public static AsyncHttpClient client;
    private static String appCookie;

    public static void cancelAll(Context context) {
        // Only requests sent with a Context can match, which here means the post overloads that
        // take one; true also allows interrupting requests already running.
        client.cancelRequests(context, true);
    }

    public static void setHttpClient(AsyncHttpClient c) {
        client = c;
        // Zero retries, so a failed request goes straight to onFailure; the 10000 ms value is
        // loopj's pause between retries.
        client.setMaxRetriesAndTimeout(0, 10000);
    }


    public static AsyncHttpClient getHttpClient() {
        return client;
    }

    /**
     * Event order for one call: 1 is posted synchronously here before the request leaves, then 4
     * or 3 from the result callback, then 2 from onFinish, which loopj calls after either outcome.
     */
    public static void get(String relativeUrl, RequestParams params, final AsyncHttpResponseHandler handler) {
        Log.e("Url", relativeUrl);
        {
            EventMessage event = new EventMessage();
            event.setType(1);
            EventBus.getDefault().post(event);
        }
        client.get(Config.url(relativeUrl), params, new com.loopj.android.http.AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] data, Throwable throwable) {
                // The wrapped handler runs before event 3 is posted, and it receives neither the
                // status nor the body.
                handler.onFailure();

                EventMessage event = new EventMessage();
                event.setType(3);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                EventMessage event = new EventMessage();
                event.setType(2);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                // The raw body is logged as a string only after the handler and event 4 have run.
                handler.onSuccess(statusCode, headers, data);
                EventMessage event = new EventMessage();
                event.setType(4);
                EventBus.getDefault().post(event);
                Log.i("data", new String(data));
            }
        });
    }

    /**
     * Same flow as the overload above, but with no query parameters and no body logging on
     * success.
     */
    public static void get(String relativeUrl, final AsyncHttpResponseHandler handler) {
        Log.e("Url", relativeUrl);
        {
            EventMessage event = new EventMessage();
            event.setType(1);
            EventBus.getDefault().post(event);
        }
        client.get(Config.url(relativeUrl), new com.loopj.android.http.AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] data, Throwable throwable) {
                handler.onFailure();

                EventMessage event = new EventMessage();
                event.setType(3);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                EventMessage event = new EventMessage();
                event.setType(2);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                handler.onSuccess(statusCode, headers, data);
                EventMessage event = new EventMessage();
                event.setType(4);
                EventBus.getDefault().post(event);
            }
        });
    }

    public static void post(String relativeUrl, JsonRequestParams params, final AsyncHttpResponseHandler handler) {
        Log.e("Url", relativeUrl);
        {
            EventMessage event = new EventMessage();
            event.setType(1);
            EventBus.getDefault().post(event);
        }
        // A null params becomes a fresh empty set, while a non-null one is the caller's own object
        // and gets time and sign written into it.
        if (params == null) {
            params = new JsonRequestParams();
        }
        // Seconds, not milliseconds: 1234567890123 ms becomes 1234567890, and the sign is the MD5
        // of the fixed prefix followed by that number's decimal digits, so the two values only
        // match when they come from the same time.
        long time = System.currentTimeMillis() / 1000;
        params.put("time", time);
        params.put("sign", MD5Utils.get32MD5Value("YOUR_SIGN_SECRET" + time));
        System.out.println("详情携带参数------> " + params.toString());
        System.out.println(time);
        System.out.println(MD5Utils.get32MD5Value("YOUR_SIGN_SECRET" + time));
        // Uses the same adapter shape as the GET calls, so the event order is again 1, then 4 or
        // 3, then 2.
        client.post(Config.url(relativeUrl), params, new com.loopj.android.http.AsyncHttpResponseHandler() {


            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] data, Throwable throwable) {
                handler.onFailure();

                EventMessage event = new EventMessage();
                event.setType(3);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                EventMessage event = new EventMessage();
                event.setType(2);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                handler.onSuccess(statusCode, headers, data);
                EventMessage event = new EventMessage();
                event.setType(4);
                EventBus.getDefault().post(event);
                Log.i("data", new String(data));
            }
        });
    }

    /**
     * Same as the overload above, but the context is passed to loopj so that cancelAll with that
     * context can cancel it, and the URL is not logged.
     */
    public static void post(Context context, String relativeUrl, JsonRequestParams params, final AsyncHttpResponseHandler handler) {
        {
            EventMessage event = new EventMessage();
            event.setType(1);
            EventBus.getDefault().post(event);
        }
        if (params == null) {
            params = new JsonRequestParams();
        }
        long time = System.currentTimeMillis() / 1000;
        params.put("time", time);
        params.put("sign", MD5Utils.get32MD5Value("YOUR_SIGN_SECRET" + time));
        System.out.println("详情携带参数------> " + params.toString());
        System.out.println(time);
        System.out.println(MD5Utils.get32MD5Value("YOUR_SIGN_SECRET" + time));
        client.post(context, Config.url(relativeUrl), params, new com.loopj.android.http.AsyncHttpResponseHandler() {


            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] data, Throwable throwable) {
                handler.onFailure();

                EventMessage event = new EventMessage();
                event.setType(3);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                EventMessage event = new EventMessage();
                event.setType(2);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                handler.onSuccess(statusCode, headers, data);
                EventMessage event = new EventMessage();
                event.setType(4);
                EventBus.getDefault().post(event);
                Log.i("data", new String(data));
            }
        });
    }

    /**
     * Posts no events at all: the adapter only forwards to the handler, and onFinish just calls
     * super.
     */
    public static void postNoLoading(String relativeUrl, JsonRequestParams params, final AsyncHttpResponseHandler handler) {
        Log.e("Url", relativeUrl);
        if (params == null) {
            params = new JsonRequestParams();
        }
        long time = System.currentTimeMillis() / 1000;
        params.put("time", time);
        params.put("sign", MD5Utils.get32MD5Value("YOUR_SIGN_SECRET" + time));
        System.out.println("不带Loading------> " + params.toString());
        client.post(Config.url(relativeUrl), params, new com.loopj.android.http.AsyncHttpResponseHandler() {


            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] data, Throwable throwable) {
                handler.onFailure();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                handler.onSuccess(statusCode, headers, data);
                Log.i("data", new String(data));
            }
        });
    }

    /**
     * Posts types 1, 4 and 2 like post, but a failure only calls the handler and posts no type 3.
     */
    public static void postNoReconnection(String relativeUrl, JsonRequestParams params, final AsyncHttpResponseHandler handler) {
        Log.e("Url", relativeUrl);
        {
            EventMessage event = new EventMessage();
            event.setType(1);
            EventBus.getDefault().post(event);
        }
        if (params == null) {
            params = new JsonRequestParams();
        }
        long time = System.currentTimeMillis() / 1000;
        params.put("time", time);
        params.put("sign", MD5Utils.get32MD5Value("YOUR_SIGN_SECRET" + time));
        client.post(Config.url(relativeUrl), params, new com.loopj.android.http.AsyncHttpResponseHandler() {


            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] data, Throwable throwable) {
                // Only the caller's handler learns of the failure, though event 2 still follows
                // from onFinish.
                handler.onFailure();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                EventMessage event = new EventMessage();
                event.setType(2);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                handler.onSuccess(statusCode, headers, data);
                EventMessage event = new EventMessage();
                event.setType(4);
                EventBus.getDefault().post(event);
                Log.i("data", new String(data));
            }
        });
    }

    /**
     * The entity is sent unchanged with content type application/json, and the events follow the
     * usual 1, then 4 or 3, then 2 order.
     */
    public static void post(Context context, String relativeUrl, HttpEntity entity, final AsyncHttpResponseHandler handler) {
        Log.e("Url", relativeUrl);
        {
            EventMessage event = new EventMessage();
            event.setType(1);
            EventBus.getDefault().post(event);
        }

        // Time and sign are computed exactly as in the JsonRequestParams posts, but they go into
        // loopj RequestParams for the URL.
        RequestParams queryParams = new RequestParams();
        long time = System.currentTimeMillis() / 1000;

        queryParams.put("time", time);
        queryParams.put("sign", MD5Utils.get32MD5Value("YOUR_SIGN_SECRET" + time));

        // The body is the JSON entity, so the time and sign go in the query string.
        client.post(context, AsyncHttpClient.getUrlWithQueryString(true, Config.url(relativeUrl), queryParams), entity, "application/json", new com.loopj.android.http.AsyncHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] data, Throwable throwable) {
                handler.onFailure();
                EventMessage event = new EventMessage();
                event.setType(3);
                EventBus.getDefault().post(event);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                EventMessage event = new EventMessage();
                event.setType(2);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                handler.onSuccess(statusCode, headers, data);
                EventMessage event = new EventMessage();
                event.setType(4);
                EventBus.getDefault().post(event);

                Log.i("data", new String(data));
            }
        });
    }

    public static void setCookie(String cookie) {
        // Adds a Cookie header on the shared client, so it goes with later requests from that
        // client.
        client.addHeader("Cookie", cookie);
    }

    public static void setAppCookie(cz.msebera.android.httpclient.client.CookieStore cookieJar) {
        // Replaces the current client's cookie store.
        client.setCookieStore(cookieJar);
    }

    /**
     * The app's callback contract: onSuccess gets loopj's status, headers and raw body, while
     * onFailure gets nothing, so callers cannot tell a network error from an error status.
     */
    public interface AsyncHttpResponseHandler {

        public void onSuccess(int statusCode, Header[] headers, byte[] data);

        public void onFailure();

    }

}
