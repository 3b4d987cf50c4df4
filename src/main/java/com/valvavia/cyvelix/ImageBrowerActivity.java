/*
 * Shows one image full screen with pinch zoom, taking its location from the "url" extra. initView
 * creates the ImageView, the progress bar and the PhotoViewAttacher that setUpData then uses. The
 * image loader reports through a listener that toggles the progress bar, toasts a message on
 * failure and refreshes the attacher once the bitmap arrives. Tapping the photo closes the screen.
 */
package com.valvavia.cyvelix;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.zaldarix.photoview.PhotoViewAttacher;

import org.support.imageloader.core.KF5ImageLoader;
import org.support.imageloader.core.assist.FailReason;
import org.support.imageloader.core.listener.ImageLoadingListener;

public class ImageBrowerActivity extends BaseActivity {
	private ImageView imageview;
	private PhotoViewAttacher mAttacher;

	private ProgressBar progressbar;
	private String path;

	@Override
	protected void getDataIntent() {
		super.getDataIntent();
		path = getIntent().getStringExtra("url");
	}

	@Override
	protected void setUpData() {
		super.setUpData();
		try {
			// mAttacher stays null if initView threw, so the tap listener is set only when the
			// attacher exists.
			if (mAttacher != null) {
				mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
					@Override
					public void onPhotoTap(View view, float x, float y) {
						// A tap on the photo closes the viewer; taps outside it are ignored.
						ImageBrowerActivity.this.finish();
					}
					@Override
					public void onOutsidePhotoTap() {}
				});
			}
			String imageUri = "";
			if (!TextUtils.isEmpty(path)) {
				if(path.startsWith("http")) {
					imageUri = path;
				} else {
					imageUri = "file://" + path;
				}
			}
			displayImageWithProgressAndToast(imageUri, imageview, mAttacher, progressbar);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initView() {
		try {
			imageview = getWidgetByName("kf5_image");
			progressbar = getWidgetByName("kf5_loading");
			mAttacher = new PhotoViewAttacher(imageview);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected String getViewName() {
		return "kf5_activity_image_brower";
	}
	
	private void displayImageWithProgressAndToast(String uri, ImageView imageView, final PhotoViewAttacher attacher, final ProgressBar progressBar) {
		try {
			KF5ImageLoader.getInstance().displayImage(uri, imageView, new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					if(progressBar != null) {
						progressBar.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					String message = null;
					// Each failure type maps to a fixed user-facing message.
					switch (failReason.getType()) {
					case IO_ERROR:
						message = "下载错误";
						break;
					case DECODING_ERROR:
						message = "图片无法显示";
						break;
					case NETWORK_DENIED:
						message = "网络有问题，无法下载";
						break;
					case OUT_OF_MEMORY:
						message = "图片太大无法显示";
						break;
					case UNKNOWN:
						message = "未知的错误";
						break;
					}
					if(progressBar != null) {
						progressBar.setVisibility(View.GONE);
					}
					// A failing toast is swallowed here so the error does not propagate into the
					// loader's callback.
					try {
						Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
					} catch (Exception e) {
					}
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					if(progressBar != null) {
						progressBar.setVisibility(View.GONE);
					}
					if (attacher != null) {
						// Lets the attacher recompute its zoom for the newly loaded bitmap.
						attacher.update();
					}
				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
