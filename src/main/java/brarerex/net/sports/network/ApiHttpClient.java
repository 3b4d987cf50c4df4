package brarerex.net.sports.network;

import android.content.Context;
import android.util.Log;

import b.a.a.a.e_2;
import b.a.a.a.g.g;

import com.a.a.a.a_2;
import com.a.a.a.aa;
import com.a.a.a.h;

import de.greenrobot.event.EventBus;

import brarerex.net.sports.event.EventMessage;
import brarerex.net.sports.utils.JsonRequestParams;
import brarerex.net.sports.utils.MD5Utils;

public class ApiHttpClient {
    public static a_2 client;
    private static String appCookie;

    public static void cancelAll(Context context) {
        client.a(context, true);
    }

    public static void setHttpClient(a_2 c) {
        client = c;
        client.a(0, 10000);
    }


    public static a_2 getHttpClient() {
        return client;
    }

    public static void get(String relativeUrl, aa params, final AsyncHttpResponseHandler handler) {
        Log.e("Url", relativeUrl);
        {
            EventMessage event = new EventMessage();
            event.setType(1);
            EventBus.getDefault().c(event);
        }
        client.a(String.format(relativeUrl), params, new h() {

            @Override
            public void onFailure(int i, e_2[] headers, byte[] data, Throwable throwable) {
                handler.onFailure();

                EventMessage event = new EventMessage();
                event.setType(3);
                EventBus.getDefault().c(event);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                EventMessage event = new EventMessage();
                event.setType(2);
                EventBus.getDefault().c(event);
            }

            @Override
            public void onSuccess(int statusCode, e_2[] headers, byte[] data) {
                handler.onSuccess(statusCode, headers, data);
                EventMessage event = new EventMessage();
                event.setType(4);
                EventBus.getDefault().c(event);
                Log.i("data", new String(data));
            }
        });
    }

    public static void get(String relativeUrl, final AsyncHttpResponseHandler handler) {
        Log.e("Url", relativeUrl);
        {
            EventMessage event = new EventMessage();
            event.setType(1);
            EventBus.getDefault().c(event);
        }
        client.a(String.format(relativeUrl), new h() {

            @Override
            public void onFailure(int i, e_2[] headers, byte[] data, Throwable throwable) {
                handler.onFailure();

                EventMessage event = new EventMessage();
                event.setType(3);
                EventBus.getDefault().c(event);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                EventMessage event = new EventMessage();
                event.setType(2);
                EventBus.getDefault().c(event);
            }

            @Override
            public void onSuccess(int statusCode, e_2[] headers, byte[] data) {
                handler.onSuccess(statusCode, headers, data);
                EventMessage event = new EventMessage();
                event.setType(4);
                EventBus.getDefault().c(event);
            }
        });
    }

    public static void post(String relativeUrl, JsonRequestParams params, final AsyncHttpResponseHandler handler) {
        Log.e("Url", relativeUrl);
        {
            EventMessage event = new EventMessage();
            event.setType(1);
            EventBus.getDefault().c(event);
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
        client.b(String.format(relativeUrl), params, new h() {


            @Override
            public void onFailure(int i, e_2[] headers, byte[] data, Throwable throwable) {
                handler.onFailure();

                EventMessage event = new EventMessage();
                event.setType(3);
                EventBus.getDefault().c(event);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                EventMessage event = new EventMessage();
                event.setType(2);
                EventBus.getDefault().c(event);
            }

            @Override
            public void onSuccess(int statusCode, e_2[] headers, byte[] data) {
                handler.onSuccess(statusCode, headers, data);
                EventMessage event = new EventMessage();
                event.setType(4);
                EventBus.getDefault().c(event);
                Log.i("data", new String(data));
            }
        });
    }

    public static void post(Context context, String relativeUrl, JsonRequestParams params, final AsyncHttpResponseHandler handler) {
        {
            EventMessage event = new EventMessage();
            event.setType(1);
            EventBus.getDefault().c(event);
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
        client.b(context, String.format(relativeUrl), params, new h() {


            @Override
            public void onFailure(int i, e_2[] headers, byte[] data, Throwable throwable) {
                handler.onFailure();

                EventMessage event = new EventMessage();
                event.setType(3);
                EventBus.getDefault().c(event);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                EventMessage event = new EventMessage();
                event.setType(2);
                EventBus.getDefault().c(event);
            }

            @Override
            public void onSuccess(int statusCode, e_2[] headers, byte[] data) {
                handler.onSuccess(statusCode, headers, data);
                EventMessage event = new EventMessage();
                event.setType(4);
                EventBus.getDefault().c(event);
                Log.i("data", new String(data));
            }
        });
    }

    public static void postNoLoading(String relativeUrl, JsonRequestParams params, final AsyncHttpResponseHandler handler) {
        Log.e("Url", relativeUrl);
        if (params == null) {
            params = new JsonRequestParams();
        }
        long time = System.currentTimeMillis() / 1000;
        params.put("time", time);
        params.put("sign", MD5Utils.get32MD5Value("YOUR_SIGN_SECRET" + time));
        System.out.println("不带Loading------> " + params.toString());
        client.b(String.format(relativeUrl), params, new h() {


            @Override
            public void onFailure(int i, e_2[] headers, byte[] data, Throwable throwable) {
                handler.onFailure();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, e_2[] headers, byte[] data) {
                handler.onSuccess(statusCode, headers, data);
                Log.i("data", new String(data));
            }
        });
    }

    public static void postNoReconnection(String relativeUrl, JsonRequestParams params, final AsyncHttpResponseHandler handler) {
        Log.e("Url", relativeUrl);
        {
            EventMessage event = new EventMessage();
            event.setType(1);
            EventBus.getDefault().c(event);
        }
        if (params == null) {
            params = new JsonRequestParams();
        }
        long time = System.currentTimeMillis() / 1000;
        params.put("time", time);
        params.put("sign", MD5Utils.get32MD5Value("YOUR_SIGN_SECRET" + time));
        client.b(String.format(relativeUrl), params, new h() {


            @Override
            public void onFailure(int i, e_2[] headers, byte[] data, Throwable throwable) {
                handler.onFailure();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                EventMessage event = new EventMessage();
                event.setType(2);
                EventBus.getDefault().c(event);
            }

            @Override
            public void onSuccess(int statusCode, e_2[] headers, byte[] data) {
                handler.onSuccess(statusCode, headers, data);
                EventMessage event = new EventMessage();
                event.setType(4);
                EventBus.getDefault().c(event);
                Log.i("data", new String(data));
            }
        });
    }

    public static void post(Context context, String relativeUrl, g params, final AsyncHttpResponseHandler handler) {
        Log.e("Url", relativeUrl);
        {
            EventMessage event = new EventMessage();
            event.setType(1);
            EventBus.getDefault().c(event);
        }

        aa jsonRequestParams = new aa();
        long time = System.currentTimeMillis() / 1000;

        jsonRequestParams.put("time", time);
        jsonRequestParams.put("sign", MD5Utils.get32MD5Value("YOUR_SIGN_SECRET" + time));

        client.a(context, String.format(relativeUrl), params, "application/json", new h() {

            @Override
            public void onFailure(int i, e_2[] headers, byte[] data, Throwable throwable) {
                handler.onFailure();
                EventMessage event = new EventMessage();
                event.setType(3);
                EventBus.getDefault().c(event);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                EventMessage event = new EventMessage();
                event.setType(2);
                EventBus.getDefault().c(event);
            }

            @Override
            public void onSuccess(int statusCode, e_2[] headers, byte[] data) {
                handler.onSuccess(statusCode, headers, data);
                EventMessage event = new EventMessage();
                event.setType(4);
                EventBus.getDefault().c(event);

                Log.i("data", new String(data));
            }
        });
    }

    public static void setCookie(String cookie) {
        client.a("Cookie", cookie);
    }

    public static void setAppCookie(b.a.a.a.b.h cookieJar) {
        client.a(cookieJar);
    }

    public interface AsyncHttpResponseHandler {

        public void onSuccess(int statusCode, e_2[] headers, byte[] data);

        public void onFailure();

    }

}
