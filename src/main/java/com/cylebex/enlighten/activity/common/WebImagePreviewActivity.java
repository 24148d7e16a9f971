/*
 * A full-screen, zoomable viewer for one image whose address arrives as the "imageUri" extra.
 * onCreate inflates the layout and calls initView, which loads the image through Glide into the
 * PhotoView and swaps the loading view for the image or hides both. A long press opens an action
 * sheet whose only item downloads the same URI again as a Bitmap into SaveImageTarget, which calls
 * back into saveBitmap to write a JPEG. A tap, the back key or the back arrow closes the screen,
 * and getResources pins the font scale so system text size settings do not change this layout.
 */
package com.cylebex.enlighten.activity.common;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ActionSheetDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**查看网络大图页
 */
public class WebImagePreviewActivity extends FragmentActivity implements OnPhotoTapListener {

	public PhotoView photoView;
	public LinearLayout loadingView;
	/**
	 * Overwritten on every save with the timestamp-based name of the latest file.
	 */
	public String fileName;
	/**
	 * The pattern has second precision, so two saves within the same second produce the same name
	 * and the second write overwrites the first file.
	 */
	public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
	/**
	 * Set once in initView and read again by saveImage, so the saved copy comes from the same
	 * address as the displayed image.
	 */
	public String imageUri;


	/**
	 * Returning false reports the long click as not consumed.
	 */
	private boolean showImageMenu(View view) {
		// Showing a dialog needs a live window, so nothing happens once the activity is destroyed.
		if(isDestroyed()) return false;
		new ActionSheetDialog(WebImagePreviewActivity.this).builder()
				.setCancelable(true)
				.setCanceledOnTouchOutside(true).addSheetItem("保存到相册", ActionSheetDialog.SheetItemColor.GRAY,
					which -> saveImage(which)).render().show();


		return false;
	}

//修改Resources，调整字体大小防止被手机字体影响
	@Override
	public Resources getResources() {
		// When the scale is not 1, the configuration is reset to 1 and resources are rebuilt from
		// a context with that configuration. scaledDensity is also set to density, so with density
		// 3 and font scale 1.3 it goes from 3.9 back to 3.0.
		Resources resources = super.getResources();
		Configuration configuration = resources.getConfiguration();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		if (configuration.fontScale != 1) {
			configuration.fontScale = 1;
			resources = createConfigurationContext(configuration).getResources();
			metrics.scaledDensity=metrics.density*configuration.fontScale;
		}
		return resources;
	}

	public final void initView() {
		photoView = (PhotoView) findViewById(R.id.zoom_image_view);

        loadingView = (LinearLayout) findViewById(R.id.ll_loading);
        loadingView.setVisibility(View.VISIBLE);


		// The activity must be started with an extras bundle, or this lookup has nothing to read
		// from.
		Bundle extras = getIntent().getExtras();
		this.imageUri = extras.getString("imageUri");

		if (!TextUtils.isEmpty(imageUri)) {

			// onLoadFailed returns true, so Glide treats the failure as handled and leaves the
			// target alone. onResourceReady returns false, so Glide still puts the drawable into
			// photoView.
			Glide.with(this).load(Uri.parse(imageUri)).listener(new RequestListener<Drawable>(){
				@Override
				public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
					ToastUtils.showErrorShortMessage("图片加载失败");
					photoView.setVisibility(View.GONE);
					loadingView.setVisibility(View.GONE);
					return true;
				}

				@Override
				public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
					photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
					photoView.setVisibility(View.VISIBLE);
					loadingView.setVisibility(View.GONE);
					return false;
				}
			}).into(photoView);


		} else{
			// An empty or missing URI leaves only the back arrow, with no image and no spinner.
			loadingView.setVisibility(View.GONE);
			photoView.setVisibility(View.GONE);
		}


		//图片明细页的点击退出
		photoView.setOnPhotoTapListener(this);

		//图片长按
		photoView.setOnLongClickListener( view -> showImageMenu(view));
	}

	/**
	 * Writes the bitmap as a quality-100 JPEG named JPEG_yyyyMMdd_HHmmss.jpg in the app's external
	 * Pictures directory. It returns the absolute path, or null if any IOException occurs.
	 */
	public final String saveBitmap(Bitmap bitmap) {
		String outPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
		File file = null;
		try {
			fileName = "JPEG_"+ dateFormat.format(new Date());
			file = new File(outPath + File.separator + fileName +".jpg");
			// The parent directories are created before the file, because createNewFile fails when
			// the directory is missing.
			if (!file.exists()) {
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
			FileOutputStream fos = null;
			fos = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
			} finally {
				// The stream is closed even when compress or flush throws; the exception then
				// reaches the outer catch.
				fos.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return file.getAbsolutePath();
	}

	@Override
	public void onBackPressed() {
		finish();
		// The exit animation is set right after finish so the closing uses out_from_center rather
		// than the default transition.
		overridePendingTransition(0, R.anim.out_from_center);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webimage_preview);
		initView();

		// Unlike a tap or the back key, the back arrow finishes without the custom exit animation.
		findViewById(R.id.iv_back).setOnClickListener( view -> onBackClick(view));
	}

	@Override
	public void onPhotoTap(ImageView view, float x, float y) {
		// 图片明细页的点击退出
		finish();
		overridePendingTransition(0, R.anim.out_from_center);
	}


	private void saveImage(int type){
		Glide.with(this).asBitmap()
				.load(imageUri)
				.into(new SaveImageTarget(this));
	}

	private void onBackClick(View view) {
		finish();
	}
}
