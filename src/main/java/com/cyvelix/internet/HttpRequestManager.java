/*
 * Wraps one shared OkHttp client that sends the SDK's ticket, forum, document and chat requests,
 * uploads attachments and downloads files. The endpoint methods only pick a URL from
 * NewSDKInterface and hand off to sendGetRequest or sendPostRequest. Those add the common user
 * parameters from HttpRequestParams and pass the built request to deliveryResult, which calls
 * onStart and later onFailure or onSuccess on the caller's HttpRequestCallBack. Image and voice
 * uploads report instead through EventBus, as a SocketConnectMessage carrying the server JSON plus
 * an upload_tag. getInstance must run before any send method, since all of them use the static
 * client it builds, and releaseResource clears both statics.
 */
package com.cyvelix.internet;

import android.content.Context;
import android.text.TextUtils;

import com.zaldarix.api.FileDownLoadCallBack;
import com.zaldarix.model.FilePath;
import com.zaldarix.model.SocketConnectMessage;
import com.zaldarix.model.SocketStatus;
import com.zaldarix.model.Upload;
import com.cyvelix.internet.subscriber.Subscriber;
import com.cyvelix.utils.MD5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.support.event.EventBus;
import org.support.okhttp.Call;
import org.support.okhttp.Callback;
import org.support.okhttp.FormBody;
import org.support.okhttp.Headers;
import org.support.okhttp.MediaType;
import org.support.okhttp.MultipartBody;
import org.support.okhttp.OkHttpClient;
import org.support.okhttp.Request;
import org.support.okhttp.RequestBody;
import org.support.okhttp.Response;
import org.support.okhttp.logging.HttpLoggingInterceptor;
import org.support.v4.util.ArrayMap;

public class HttpRequestManager {
    /**
     * Lazily created singleton; volatile so that the double-checked lock in getInstance publishes
     * a fully constructed instance to other threads.
     */
    private static volatile HttpRequestManager httpRequestManager = null;
    /**
     * Shared by every request method. It is null until getInstance first runs and again after
     * releaseResource, so request methods have to be called only while it is set.
     */
    private static OkHttpClient okHttpClient = null;

    private HttpRequestManager() {
    }

    /**
     * 获取实例
     */
    public static HttpRequestManager getInstance(Context context) {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building a client.
        if (httpRequestManager == null) {
            synchronized (HttpRequestManager.class) {
                if (httpRequestManager == null) {
                    // The logging interceptor is set to NONE, so it logs nothing. Connects time
                    // out after 15 seconds. The instance is published only after the client is set.
                    okHttpClient =
                            new OkHttpClient.Builder().addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)).
                                    connectTimeout(15, TimeUnit.SECONDS).addNetworkInterceptor(new HttpInterceptor(context))
                                    .sslSocketFactory(TrustSSLContext.getSSLSocketFactory()).build();
                    httpRequestManager = new HttpRequestManager();
                }
            }
        }
        return httpRequestManager;
    }

    /**
     * 释放资源
     */
    public static void releaseResource() {
        // The Context given to getInstance is only used while the client is being built. Clearing
        // both fields lets the next getInstance call build a new client and interceptor with
        // whatever Context it is given.
        okHttpClient = null;
        httpRequestManager = null;
    }

    /**
     * 发送创建工单请求的方法
     */
    public void sendCreateTicketRequest(Context context, Map<String, String> params, HttpRequestCallBack httpRequestCallBack) {
        // Form POST: map2Params merges the common POST params into the caller's map before the
        // body is built.
        sendPostRequest(context, NewSDKInterface.createOrder(context), params, httpRequestCallBack);
    }

    /**
     * 回复工单的请求方法
     */
    public void sendReplyTicketRequest(Context context, Map<String, String> params, HttpRequestCallBack httpRequestCallBack) {
        sendPostRequest(context, NewSDKInterface.replyOrder(context), params, httpRequestCallBack);
    }

    /**
     * sendGetRequest joins the common params to these URLs with '&', so the URL that
     * NewSDKInterface returns is used as one that already carries a query part.
     */
    public void sendGetTicketReplyDetailRequest(Context context, String ticket_id, int page, int pageSize, HttpRequestCallBack httpRequestCallBack) {
        sendGetRequest(context,
                NewSDKInterface.getOrderReplyDetail(ticket_id, page, pageSize, context), httpRequestCallBack);
    }

    public void sendGetTicketCategoriesListRequest(Context context, int page, int offset, HttpRequestCallBack httpRequestCallBack) {
        sendGetRequest(context, NewSDKInterface.getOrderCategoriesList(context, page, offset), httpRequestCallBack);
    }

    public void sendSearchDocumentRequest(Context context, String keyWord, HttpRequestCallBack httpRequestCallBack) {
        // The keyword goes into the query string, so it is URL-encoded here. Of the common GET
        // params, name, email and phone are encoded.
        sendGetRequest(context, NewSDKInterface.getSearchDocument(URLEncoder.encode(keyWord), context), httpRequestCallBack);
    }

    public void sendGetTicketForumListRequest(Context context, int page, int offset, HttpRequestCallBack httpRequestCallBack) {
        sendGetRequest(context, NewSDKInterface.getOrderForumsList(context, page, offset), httpRequestCallBack);
    }

    public void sendGetTicketForumByIDRequest(Context context, String forum_id, int page, int offset, HttpRequestCallBack httpRequestCallBack) {
        sendGetRequest(context, NewSDKInterface.getOrderForumsById(forum_id, page, offset, context), httpRequestCallBack);
    }


    public void sendGetTicketPostListRequest(Context context, int page, int offset, HttpRequestCallBack httpRequestCallBack) {
        sendGetRequest(context, NewSDKInterface.getAllPostsList(context, page, offset), httpRequestCallBack);
    }

    public void sendGetTicketPostByIDRequest(Context context, String forum_id, int page, int offset, HttpRequestCallBack httpRequestCallBack) {
        sendGetRequest(context, NewSDKInterface.getOrderPostById(forum_id, page, offset, context), httpRequestCallBack);
    }

    public void sendGetPostDetailRequest(Context context, String post_id, HttpRequestCallBack httpRequestCallBack) {
        sendGetRequest(context, NewSDKInterface.getPostDetail(post_id, context), httpRequestCallBack);
    }

    /**
     * Passing a Subscriber where sendGetRequest takes an HttpRequestCallBack means Subscriber is
     * an HttpRequestCallBack, and it gets onStart, onFailure and onSuccess in the same way.
     */
    public void sendGetTicketListRequest(Context context, int page, int offset, Subscriber httpRequestCallBack) {
        sendGetRequest(context, NewSDKInterface.getOrderList(context, page, offset), httpRequestCallBack);
    }

    public void sendGetTicketAttributeRequest(Context context, String ticketId, HttpRequestCallBack httpRequestCallBack) {
        sendGetRequest(context, NewSDKInterface.getOrderAttribute(context, ticketId), httpRequestCallBack);
    }

    public void sendInitIMUserRequest(Context context, Map<String, String> params, HttpRequestCallBack httpRequestCallBack) {
        sendPostRequest(context, NewSDKInterface.getInitIMUserApi(context), params, httpRequestCallBack);
    }

    public void sendInitUserInfoRequest(Context context, HttpRequestCallBack httpRequestCallBack) {
        // A null map still yields a POST body that holds the common params, because map2Params
        // substitutes an empty map.
        sendPostRequest(context, NewSDKInterface.getInitTicketUserApi(context), null, httpRequestCallBack);
    }

    public void sendSavePushTokenRequest(Context context, HttpRequestCallBack httpRequestCallBack) {
        sendPostRequest(context, NewSDKInterface.saveToken(context), null, httpRequestCallBack);
    }

    public void sendDeletePushTokenRequest(Context context, HttpRequestCallBack httpRequestCallBack) {
        sendPostRequest(context, NewSDKInterface.deleteToken(context), null, httpRequestCallBack);
    }

    public void sendGetCustomFieldRequest(Context context, HttpRequestCallBack httpRequestCallBack) {
        sendGetRequest(context, NewSDKInterface.getCustomerField(context), httpRequestCallBack);
    }

    /**
     * 上传附件，结果通过回调返回
     */
    public void uploadAttachment(Context context, File file, HttpRequestCallBack httpRequestCallBack) {
        // Only the common params become text parts; the file goes in a part named "upload", and
        // the reply reaches the callback like any other request.
        Param[] p = map2Params(null, context);
        Request request = buildMultipartFormRequest(NewSDKInterface.uploadAttachment(context), "upload", file, p);
        deliveryResult(request, httpRequestCallBack);
    }

    /**
     * 提交文件
     *
     * @param tag 标志位
     */
    public void IMImageUploadAttachment(Context context, File file, Upload upload, String tag) {
        // Image uploads report through EventBus rather than a callback; the tag is copied into the
        // posted JSON as upload_tag.
        buildUploadAttachmentRequest(context, NewSDKInterface.getUploadAttachmentAPI(context), "filename", file, upload, tag);
    }

    /**
     * 上传语音文件，成功后按返回的url重命名到录音目录
     *
     * @param tag 标志位
     */
    public void IMVoiceUploadAttachment(Context context, final File file, final String tag) {
        Param[] p = map2Params(null, context);
        Request request = buildMultipartFormRequest(NewSDKInterface.getUploadAttachmentAPI(context), "filename", file, p);
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    // On a network failure a new JSON holding error -1 and the tag is posted under
                    // the same status the response path uses.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("upload_tag", tag);
                    jsonObject.put("error", -1);
                    SocketConnectMessage connectMessage = new SocketConnectMessage();
                    connectMessage.setStatus(SocketStatus.MESSAGE_WITH_VOICE_UPLOAD_SUCCESS);
                    connectMessage.setObject(jsonObject.toString());
                    EventBus.getDefault().post(connectMessage);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read fully as text; a body that is not a JSON object throws into
                    // the catch below, and then nothing is posted.
                    String data = response.body().string();
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("data")) {
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        if (dataObj.has("url") && dataObj.has("type")) {
                            String url = dataObj.getString("url");
                            // When the reply has both url and type, the recording is renamed into
                            // the recorder directory, named by the MD5 of that url plus ".amr".
                            File f = new File(FilePath.SAVE_RECORDER, MD5Utils.GetMD5Code(url) + ".amr");
                            file.renameTo(f);
                            file.delete();
                        }
                    }
                    // Listeners receive the server's own JSON with upload_tag added; a reply
                    // without data, url or type is still posted, changed only by the tag.
                    jsonObject.put("upload_tag", tag);
                    SocketConnectMessage connectMessage = new SocketConnectMessage();
                    connectMessage.setStatus(SocketStatus.MESSAGE_WITH_VOICE_UPLOAD_SUCCESS);
                    connectMessage.setObject(jsonObject.toString());
                    EventBus.getDefault().post(connectMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //下载文件并保存到指定路径
    public void downloadFile(String url, final String filePath, final String fileName, final FileDownLoadCallBack fileDownLoadCallBack) {
        // fileDownLoadCallBack is called only after the whole body has been written. A network
        // failure, an HTTP error status, a rejected name or a write error calls nothing.
        Request request = new Request.Builder().url(url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                // The body is copied in 2048-byte chunks.
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("Download failed: HTTP " + response.code());
                    }
                    is = response.body().byteStream();

                    File file = new File(filePath, fileName);
                    // Canonical paths resolve ".." and symbolic links, so a fileName such as
                    // "../x" that would land outside filePath is rejected before any file is
                    // created.
                    if (!isInsideDirectory(new File(filePath, ""), file)) {
                        throw new IOException("Invalid file name: " + fileName);
                    }
                    if (!file.exists()) {
                        // mkdirs creates any missing parent directories. If the file already
                        // exists, createNewFile just returns false, and the FileOutputStream then
                        // truncates it.
                        file.getParentFile().mkdirs();

                    }
                    file.createNewFile();
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    if (fileDownLoadCallBack != null) {
                        fileDownLoadCallBack.onResult(fileName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Both streams are closed whether or not the copy succeeded, and a failure
                    // while closing is only printed.
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 获取聊天未读消息数
     */
    public void sendGetIMUnReadMessageCount(Context context, int start, int limit, HttpRequestCallBack httpRequestCallBack) {
        sendGetRequest(context, NewSDKInterface.getImMessageCount(context, start, limit), httpRequestCallBack);
    }

    private Request buildMultipartFormRequest(String url, String kf5uploadFile, File file,
                                              Param[] params) {
        // validateParam turns null into an empty array so the loop below can run without a check.
        params = validateParam(params);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (Param param : params) {
            // Each param becomes its own form-data part, created with a null media type.
            builder.addPart(
                    Headers.of("Content-Disposition", "form-data; name=\"" + param.key + "\""),
                    RequestBody.create(null, param.value));
        }
        if (file != null) {
            String fileName = file.getName();
            // The content type is guessed from the file name: "a.png" gives image/png when the
            // platform's file-name map knows the extension, otherwise application/octet-stream.
            RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(fileName)), file);
            //kf5uploadFile 是上传文件的字段名
            builder.addPart(Headers.of("Content-Disposition", "form-data; name= " + kf5uploadFile + ";  filename=\"" + fileName + "\""),
                    fileBody);
        }
        RequestBody requestBody = builder.build();
        return new Request.Builder().url(url).post(requestBody).build();
    }

    private Param[] validateParam(Param[] params) {
        return params == null ? new Param[0] : params;
    }

    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String target = file.getCanonicalPath();
        // Appending the separator stops a sibling such as /data/dl2/f from passing as inside
        // /data/dl by string prefix alone. The directory itself is not counted as inside, since
        // its own path lacks the trailing separator.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    private String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        // getContentTypeFor returns null for unknown extensions, which falls back to the generic
        // binary type.
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    /**
     * 以post方式发送请求
     */
    private void sendPostRequest(Context context, String url, Map<String, String> params, HttpRequestCallBack httpRequestCallBack) {
        Param[] p = map2Params(params, context);
        Request request = buildPostRequest(url, p);
        deliveryResult(request, httpRequestCallBack);
    }

    /**
     * The common params are written into the caller's map, so that map is changed in place, and a
     * common key such as email replaces any value the caller put under it.
     */
    private Param[] map2Params(Map<String, String> paramsMap, Context context) {
        if (paramsMap == null) {
            paramsMap = new ArrayMap<>();
        }
        paramsMap.putAll(HttpRequestParams.getPostParams(context));
        int size = paramsMap.size();
        // The array is sized after the merge, so it has exactly one slot per entry, filled in the
        // map's own iteration order.
        Param[] res = new Param[size];
        Set<Map.Entry<String, String>> entrySet = paramsMap.entrySet();
        int i = 0;
        for (Map.Entry<String, String> entry : entrySet) {
            res[i++] = new Param(entry.getKey(), entry.getValue());
        }
        return res;
    }

    /**
     * 构建表单形式的post请求
     */
    private Request buildPostRequest(String url, Param[] params) {
        // A null array gives a form body with no fields instead of failing in the loop.
        if (params == null) {
            params = new Param[0];
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Param param : params) {
            builder.add(param.key, param.value);
        }
        RequestBody requestBody = builder.build();
        return new Request.Builder().url(url).post(requestBody).build();
    }

    /**
     * 以get方式发送请求，url后拼接公共参数
     */
    private void sendGetRequest(Context context, String urlSuffix, HttpRequestCallBack httpRequestCallBack) {
        // For example, a suffix ".../list?page=1" becomes
        // ".../list?page=1&appid=...&version=3&..." once the common string is joined on.
        String url = urlSuffix + "&" + HttpRequestParams.getCommunalParams(context);
        Request request = new Request.Builder().url(url).build();
        deliveryResult(request, httpRequestCallBack);
    }

    private void deliveryResult(Request request, final HttpRequestCallBack callback) {
        if (callback != null) {
            // onStart runs on the calling thread before the call is queued. onFailure and
            // onSuccess run later on an OkHttp worker thread, so a callback that updates the UI
            // must switch threads itself.
            callback.onStart();
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (callback != null) {
                    // Any HTTP status reaches onSuccess here, error pages included, as the raw
                    // body text; reading it uses up the body.
                    callback.onSuccess(response.body().string());
                }
            }
        });
    }

    private void buildUploadAttachmentRequest(Context context, String url, String key, File file, Upload upload, String tag) {
        Param[] p = map2Params(null, context);
        Request request = buildMultipartFormRequest(url, key, file, p);
        deliveryUploadResult(file, request, upload, tag);
    }

    /**
     * The local file is deleted on both failure and response, so the caller cannot use it again
     * after the upload.
     */
    private void deliveryUploadResult(final File file, Request request, final Upload upload, final String tag) {
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    if (file != null) {
                        file.delete();
                    }
                    JSONObject jsonObject = new JSONObject();
                    // A failure posts error -1 with the tag, under the same status the response
                    // path uses.
                    jsonObject.put("error", -1);
                    jsonObject.put("upload_tag", tag);
                    SocketConnectMessage connectMessage = new SocketConnectMessage();
                    connectMessage.setStatus(SocketStatus.MESSAGE_WITH_IMAGE_UPLOAD_SUCCESS);
                    connectMessage.setObject(jsonObject.toString());
                    EventBus.getDefault().post(connectMessage);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String data = response.body().string();
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("data")) {
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        if (dataObj.has("url") && dataObj.has("type")) {
                            String url = dataObj.getString("url");
                            String type = dataObj.getString("type");
                            // The Upload object gets the returned url when the url or the type is
                            // non-empty; this is the only place it is changed.
                            if (!TextUtils.isEmpty(url) || !TextUtils.isEmpty(type)) {
                                if (upload != null) {
                                    upload.setUrl(url);
                                }
                            }
                        }
                    }
                    if (file != null) {
                        file.delete();
                    }
                    // As with voice, listeners get the server JSON with upload_tag added, even
                    // when it has no data or url.
                    jsonObject.put("upload_tag", tag);
                    SocketConnectMessage connectMessage = new SocketConnectMessage();
                    connectMessage.setStatus(SocketStatus.MESSAGE_WITH_IMAGE_UPLOAD_SUCCESS);
                    connectMessage.setObject(jsonObject.toString());
                    EventBus.getDefault().post(connectMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
