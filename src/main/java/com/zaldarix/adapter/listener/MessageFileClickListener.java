/*
 * When a file message is clicked, a confirmation dialog appears and, once confirmed, the locally
 * cached copy of the message's upload is opened with an ACTION_VIEW intent. The copy is looked up
 * by a name derived from the upload url, so only a file already stored there is opened. Otherwise
 * a toast asks the user to download it.
 */
package com.zaldarix.adapter.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zaldarix.model.FilePath;
import com.zaldarix.model.IMMessage;
import com.zaldarix.model.Upload;
import com.cyvelix.base.BaseClickListener;
import com.cyvelix.utils.MD5Utils;
import com.cyvelix.utils.Utils;
import com.cyvelix.view.ChatDialog;

import java.io.File;

public class MessageFileClickListener extends BaseClickListener {
    private IMMessage message;
    private ChatDialog chatDialog;


    public MessageFileClickListener(Context context, IMMessage message) {
        super(context);
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        try {
            // The dialog and its button listener are built on the first click and shown again on
            // later clicks, so the callback reads the message passed to the constructor.
            if (chatDialog == null) {
                chatDialog = new ChatDialog(context);
                chatDialog.setTitle("温馨提示")
                        .setMessage("是否打开文件?")
                        .setLeftButton("取消", null)
                        .setRightButton("打开", new ChatDialog.onClickListener() {
                            @Override
                            public void onClick(ChatDialog dialog) {
                                dialog.dismiss();
                                Upload upload = message.getUpload();
                                // A missing upload or an empty url ends the callback silently,
                                // with no toast.
                                if (upload != null) {
                                    String url = upload.getUrl();
                                    if (!TextUtils.isEmpty(url)) {
                                        // The cache name is the MD5 of the url, a dot, and the
                                        // upload's type; for example, a type of pdf gives
                                        // FilePath.FILE followed by the hash and .pdf.
                                        File cachedFile = new File(FilePath.FILE + MD5Utils.GetMD5Code(url) + "." + upload.getType());
                                        if (cachedFile.exists()) {
                                            Uri path = Uri.parse(cachedFile.getAbsolutePath());
                                            Intent i = new Intent(Intent.ACTION_VIEW, path);
                                            i.putExtra("com.android.browser.application_id", context.getPackageName());
                                            // The activity is started only when
                                            // Utils.isIntentAvailable accepts the intent;
                                            // otherwise a toast says no matching app was found.
                                            if (Utils.isIntentAvailable(context, i)) {
                                                context.startActivity(i);
                                            } else {
                                                Toast.makeText(context, "未找到匹配程序", Toast.LENGTH_LONG).show();
                                            }
                                        } else {
                                            Toast.makeText(context, "请下载该文件...", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            }
                        });
            }
            chatDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
