/*
 * Downloads one URL on an AsyncTask worker into a file under FilePath.IMAGES_PATH, then hands the
 * outcome to a FileDownLoadCallBack on the main thread. params[0] is the URL and params[1] the
 * file name appended to the base path. The name is checked so it cannot resolve outside the base
 * directory. A 302 reply is followed once through its Location header. The callback gets the file
 * name on success, "error" when Utils.isNetworkUable reports false, and null for any other status
 * or failure.
 */
package com.zaldarix.internet;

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

public class BitmapAsyncTask extends AsyncTask<String, Void, String> {

	/**
	 * Held weakly so a pending task does not keep its context alive; get() returns null once that
	 * context has been collected.
	 */
	private WeakReference<Context> mReference;
	private FileDownLoadCallBack callBack;

	public BitmapAsyncTask(Context context, FileDownLoadCallBack callBack) {
		mReference = new WeakReference<>(context);
		this.callBack = callBack;
	}

	/**
	 * Builds base+name and rejects it when its canonical path leaves the base directory. With base
	 * "/img/" and name "../a.png" the canonical path is "/a.png", which lacks the prefix "/img/",
	 * so IOException is thrown. A base without a trailing separator is read as a file prefix, so
	 * its parent directory becomes the limit, and an empty base means the current directory.
	 */
	private static File resolveInBase(String base, String name) throws IOException {
		File file = new File(base + name);
		File baseDir = (base.isEmpty() || base.endsWith(File.separator))
				? new File(base.isEmpty() ? "." : base)
				: new File(base).getAbsoluteFile().getParentFile();
		String basePath = baseDir.getCanonicalPath();
		// The added separator stops a sibling such as "/img2/a.png" from passing a prefix test
		// against "/img".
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
				// 10 * 1000 ms is a 10-second limit for connecting and for each read, on both connections.
				connection.setConnectTimeout(10 * 1000);
				connection.setReadTimeout(10 * 1000);
				// Only 200 and 302 are handled; any other code skips both branches and null is
				// returned.
				if (connection.getResponseCode() == 200) {
					is = connection.getInputStream();
					File file = resolveInBase(FilePath.IMAGES_PATH, params[1]);
					if (!file.exists()) {
						file.getParentFile().mkdirs();
					}
					// createNewFile leaves an existing file in place and FileOutputStream then
					// truncates it, so a repeated download overwrites the earlier file.
					file.createNewFile();
					outputStream = new FileOutputStream(file);
					int count = 0;
					byte buf[] = new byte[1024];
					while ((count = is.read(buf)) != -1) {
						outputStream.write(buf, 0, count);
					}
					if (is != null) {
						is.close();
					}
					outputStream.flush();
					outputStream.close();
					result = params[1];
					return result;
				} else if (connection.getResponseCode() == 302) {
					String location = connection.getHeaderField("Location");
					URL redirectUrl = new URL(location);
					redirectConnection = (HttpURLConnection) redirectUrl.openConnection();
					redirectConnection.setConnectTimeout(10 * 1000);
					redirectConnection.setReadTimeout(10 * 1000);
					is = redirectConnection.getInputStream();
					File file = resolveInBase(FilePath.IMAGES_PATH, params[1]);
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
					if (is != null) {
						is.close();
					}
					outputStream.flush();
					outputStream.close();
					result = params[1];
					return result;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Runs after the early returns and after exceptions, so streams are closed and
				// both connections disconnected on every path.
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
		if (!this.isCancelled()) {
			if (callBack != null) {
				callBack.onResult(result);
			}
		}
	}

}
