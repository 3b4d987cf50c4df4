/*
 * Shows and hides one ProgressDialog in response to messages posted to this Handler, so the dialog
 * work runs on the Looper thread the handler was built on. SHOW builds the dialog lazily and does
 * nothing while one already exists; DISMISS closes it and clears the field. The dialog's dismiss
 * listener forwards to HttpCancelListener.onCancelHttpRequest.
 */
package com.cyvelix.internet.progress;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cyvelix.internet.api.HttpCancelListener;
import com.cyvelix.view.ProgressDialog;

/**
 * 进度条dialog处理类
 */

public class DialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private Context context;
    private ProgressDialog progressDialog;
    private HttpCancelListener httpCancelListener;
    private String content;

    public DialogHandler(Context context, String content, HttpCancelListener
            httpCancelListener) {
        // The no-argument Handler constructor binds to the current thread's Looper, so this object
        // must be constructed on a thread that has one.
        super();
        this.context = context;
        this.httpCancelListener = httpCancelListener;
        this.content = content;
    }

    private void initProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            if (!TextUtils.isEmpty(content)) {
                progressDialog.setContent(content);
            }
            progressDialog.setDialogDismissListener(new ProgressDialog.DialogDismissListener() {
                @Override
                public void onDismiss() {
                    httpCancelListener.onCancelHttpRequest();
                }
            });
            progressDialog.show();
        }
    }

    private void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field lets a later SHOW message create a fresh dialog instead of being
            // skipped by the null check.
            progressDialog = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissDialog();
                break;
            default:
                break;
        }
    }
}
