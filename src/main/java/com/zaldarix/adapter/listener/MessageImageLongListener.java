/*
 * A long press on an image message offers to copy the image into the FilePath.IMAGES_PATH folder.
 * After confirmation the copy is made from the message's Upload. An existing local file is decoded
 * to a Bitmap and written there, named after the upload url, or after the local file's hash code
 * when there is no url. Nothing is written if a file of that name already exists or the file
 * already sits in that folder. A missing local file is only checked against the url-derived name.
 * Each outcome is reported through showToast, and any exception inside the callback ends in a
 * failure toast.
 */
package com.zaldarix.adapter.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.zaldarix.model.FilePath;
import com.zaldarix.model.IMMessage;
import com.zaldarix.model.Upload;
import com.cyvelix.base.BaseLongClickListener;
import com.cyvelix.utils.ByteArrayUtil;
import com.cyvelix.utils.MD5Utils;
import com.cyvelix.utils.Utils;
import com.cyvelix.view.ChatDialog;

import java.io.File;

/**
 * function:图片长按监听事件
 */
public class MessageImageLongListener extends BaseLongClickListener {
    private int position;
    private IMMessage message;

    public MessageImageLongListener(Context context, IMMessage message, int position) {
        super(context);
        this.position = position;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        try {
            // A new dialog is built on every long press.
            ChatDialog chatDialog = new ChatDialog(context);
            chatDialog.setMessage("是否保存文件?")
                    .setLeftButton("取消", null)
                    .setRightButton("保存", new ChatDialog.onClickListener() {
                        @Override
                        public void onClick(ChatDialog dialog) {
                            dialog.dismiss();
                            try {
                                Upload upload = message.getUpload();
                                if (upload != null) {
                                    String localPath = upload.getLocalPath();
                                    // A null local path makes the File constructor throw, which
                                    // the catch below turns into the failure toast.
                                    File localFile = new File(localPath);
                                    String url = upload.getUrl();
                                    if (localFile.exists()) {
                                        String imagesPathAbsolute = new File(FilePath.IMAGES_PATH).getAbsolutePath();
                                        String localPathAbsolute = localFile.getParentFile().getAbsolutePath();
                                        // Comparing the absolute paths of the file's parent and
                                        // the images folder detects a file already stored there.
                                        // For example, a local file whose parent resolves to the
                                        // same directory as IMAGES_PATH is reported as saved
                                        // without copying.
                                        if (TextUtils.equals(localPathAbsolute, imagesPathAbsolute)) {//与存放路径一致
                                            showToast("文件已保存在:\n" + FilePath.IMAGES_PATH);
                                        } else {
                                            if (!TextUtils.isEmpty(url)) {
                                                // Naming the copy by the url's MD5 means a second
                                                // save of the same image finds the existing file and
                                                // skips re-encoding.
                                                File savedFile = new File(FilePath.IMAGES_PATH, MD5Utils.GetMD5Code(url) + "."+Utils.getFileType(localFile.getName()));
                                                if (!savedFile.exists()) {
                                                    Bitmap bitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                                                    ByteArrayUtil.cacheBitmapToSDCard(bitmap, Utils.getFileType(localFile.getName()), savedFile);
                                                    showToast("保存成功:\n" + FilePath.IMAGES_PATH);
                                                } else {
                                                    showToast("文件已保存在:\n" + FilePath.IMAGES_PATH);
                                                }
                                            } else {//无网络地址,以本地文件哈希命名
                                                // File.hashCode depends on the path, so the same
                                                // local path always maps to the same name and
                                                // repeated saves are detected.
                                                File savedFile= new File(FilePath.IMAGES_PATH, MD5Utils.GetMD5Code(String.valueOf(localFile.hashCode()))+"."+Utils.getFileType(localFile.getName()));
                                                if(savedFile.exists()){
                                                    showToast("文件已保存在:\n" + FilePath.IMAGES_PATH);
                                                }else{
                                                    Bitmap bitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                                                    ByteArrayUtil.cacheBitmapToSDCard(bitmap, Utils.getFileType(localFile.getName()), savedFile);
                                                    showToast("保存成功:\n" + FilePath.IMAGES_PATH);
                                                }
                                            }
                                        }
                                    } else {
                                        // With no local file, an existing copy is looked for by
                                        // plain string concatenation with upload.getType(); when
                                        // none is found, no toast is shown.
                                        if (!TextUtils.isEmpty(url)) {
                                            File savedFile= new File(FilePath.IMAGES_PATH + MD5Utils.GetMD5Code(url) + "." + upload.getType());
                                            if (savedFile.exists()) {
                                                showToast("文件已保存在:\n" + FilePath.IMAGES_PATH);
                                            }
                                        }else{
                                            showToast("文件已被删除");
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("保存失败");
                            }
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true consumes the long press, so the view does not also fire a click.
        return true;
    }
}
