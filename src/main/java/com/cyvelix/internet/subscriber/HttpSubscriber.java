/*
 * Receives the start, success and failure events of one HTTP request, wraps them with a loading
 * indicator, and passes the response body on to the HttpResultCallBack. When showDialog is set,
 * the indicator is either the callback from the global activity UI config, if one was registered
 * when this object was constructed, or a DialogHandler that this subscriber creates and that
 * reports back through onCancelHttpRequest. A cancel sets isCancelRequest, which suppresses the
 * result callback, and onStart clears it again.
 */
package com.cyvelix.internet.subscriber;

import android.content.Context;

import com.cyvelix.config.KF5ActivityUiConfig;
import com.cyvelix.config.CYVELIXActivityUIManager;
import com.cyvelix.config.api.HttpRequestLoadingDialogCallBack;
import com.cyvelix.internet.api.HttpCancelListener;
import com.cyvelix.internet.api.HttpResultCallBack;
import com.cyvelix.internet.progress.DialogHandler;

/**
 * 服务器请求订阅者
 */
public class HttpSubscriber extends Subscriber implements HttpCancelListener {

    private Context context;
    private boolean showDialog;
    private String content;
    private DialogHandler dialogHandler;
    private HttpResultCallBack httpResultCallBack;
    private boolean isCancelRequest;//请求是否被取消
    private HttpRequestLoadingDialogCallBack httpRequestLoadingDialogCallBack;

    public HttpSubscriber(Context context, boolean showDialog, String content, HttpResultCallBack
            httpResultCallBack) {
        this.context = context;
        this.showDialog = showDialog;
        this.content = content;
        this.httpResultCallBack = httpResultCallBack;
        // The loading-dialog callback is read once here, so a config registered after construction
        // does not affect this subscriber.
        KF5ActivityUiConfig kf5ActivityUiConfig = CYVELIXActivityUIManager.getKf5ActivityUiConfig();
        if (kf5ActivityUiConfig != null) {
            httpRequestLoadingDialogCallBack = kf5ActivityUiConfig.getHttpRequestLoadingDialogCallBack();
        }
    }

    private void showProgressDialog() {
        if (showDialog) {
            if (httpRequestLoadingDialogCallBack != null) {
                httpRequestLoadingDialogCallBack.onHttpRequestStart(context, content);
            } else {
                // The same handler is reused for repeated show calls until a dismiss drops it.
                if (dialogHandler == null) {
                    dialogHandler = new DialogHandler(context, content, this);
                }
                dialogHandler.obtainMessage(DialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
            }
        }
    }

    private void dismissProgressDialog() {
        if (showDialog) {
            if (httpRequestLoadingDialogCallBack != null) {
                httpRequestLoadingDialogCallBack.onHttpRequestFinish(context);
            } else if (dialogHandler != null) {
                dialogHandler.obtainMessage(DialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
                // With the reference dropped, a second dismiss sends nothing and the next show
                // creates a new DialogHandler.
                dialogHandler = null;
            }
        }
    }

    @Override
    public void onCancelHttpRequest() {
        dismissProgressDialog();
        isCancelRequest = true;
    }

    @Override
    public void onStart() {
        showProgressDialog();
        // Cleared after showing, so a subscriber reused for another request does not keep an
        // earlier cancel.
        isCancelRequest = false;
    }

    @Override
    public void onSuccess(String body) {
        dismissProgressDialog();
        // After a cancel the dialog is still dismissed, but the body is dropped; onFailure applies
        // the same rule to onError.
        if (httpResultCallBack != null && !isCancelRequest) {
            httpResultCallBack.onSuccess(body);
        }
    }

    @Override
    public void onFailure(String body) {
        dismissProgressDialog();
        if (httpResultCallBack != null && !isCancelRequest) {
            httpResultCallBack.onError(body);
        }
    }
}
