/*
 * Follows the same download flow as the image task, but the file lands under
 * FilePath.SAVE_RECORDER and the success result depends on the path taken. A direct 200 yields
 * "success", while a followed 302 yields the file name. params[0] is the URL and params[1] the
 * name appended to the base. "error" means Utils.isNetworkUable reported false, and null means any
 * other status or failure.
 */
package com.zaldarix.internet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.zaldarix.api.FileDownLoadCallBack;
import com.zaldarix.model.FilePath;
import com.cyvelix.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Suppresses Android lint's warning about calls above the minimum API level for this class.
 */
@SuppressLint("NewApi")
public class FileDownLoadTask extends AsyncTask<String, Void, String> {

	private WeakReference<Context> mReference;
	private FileDownLoadCallBack callBack;

	public FileDownLoadTask(Context context, FileDownLoadCallBack callBack) {
		mReference = new WeakReference<>(context);
		this.callBack = callBack;
	}

	/**
	 * Rejects names whose canonical path escapes the base directory, such as "../x" under a base
	 * ending in a separator. A base without a trailing separator is read as a file prefix inside
	 * its parent directory.
	 */
	private static File resolveInBase(String base, String name) throws IOException {
		File file = new File(base + name);
		File baseDir = (base.isEmpty() || base.endsWith(File.separator))
				? new File(base.isEmpty() ? "." : base)
				: new File(base).getAbsoluteFile().getParentFile();
		String basePath = baseDir.getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		if (!file.getCanonicalPath().startsWith(basePath)) {
			throw new IOException("Invalid file name: " + name);
		}
		return file;
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		if (!Utils.isNetworkUable(mReference.get())) {
			result = "error";
		} else {
			InputStream is = null;
			FileOutputStream outputStream = null;
			HttpURLConnection connection = null;
			HttpURLConnection redirectConnection = null;
			try {
				URL url = new URL(params[0]);
				connection = (HttpURLConnection) url.openConnection();
				connection.setConnectTimeout(10 * 1000);
				connection.setReadTimeout(10 * 1000);
				if (connection.getResponseCode() == 200) {
					is = connection.getInputStream();
					File file = resolveInBase(FilePath.SAVE_RECORDER, params[1]);
					if (!file.exists()) {
						file.getParentFile().mkdirs();
					}
					file.createNewFile();
					outputStream = new FileOutputStream(file);
					int count = 0;
					byte buf[] = new byte[1024];
					while ((count = is.read(buf)) != -1) {
						outputStream.write(buf, 0, count);
					}
					is.close();
					outputStream.flush();
					outputStream.close();
					// Callers have to treat both "success" and a file name as success, because the
					// 302 branch returns params[1] instead.
					result = "success";
					return result;
				} else if (connection.getResponseCode() == 302) {
					String location = connection.getHeaderField("Location");
					URL redirectUrl = new URL(location);
					redirectConnection = (HttpURLConnection) redirectUrl.openConnection();
					redirectConnection.setConnectTimeout(10 * 1000);
					redirectConnection.setReadTimeout(10 * 1000);
					is = redirectConnection.getInputStream();
					File file = resolveInBase(FilePath.SAVE_RECORDER, params[1]);
					if (!file.exists()) {
						file.getParentFile().mkdirs();
					}
					file.createNewFile();
					outputStream = new FileOutputStream(file);
					int count = 0;
					byte buf[] = new byte[1024];
					while ((count = is.read(buf)) != -1) {
						outputStream.write(buf, 0, count);
					}
					is.close();
					outputStream.flush();
					outputStream.close();
					result = params[1];
					return result;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Runs on every path, including the returns above, so resources are released even
				// when a copy fails partway.
				try {
					if (is != null) {
						is.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					if (outputStream != null) {
						outputStream.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (connection != null) {
					connection.disconnect();
				}
				if (redirectConnection != null) {
					redirectConnection.disconnect();
				}
			}
		}
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// A cancelled task never reports, so the callback sees neither success nor failure.
		if (!this.isCancelled()) {
			if (callBack != null) {
				callBack.onResult(result);
			}
		}
	}
}
