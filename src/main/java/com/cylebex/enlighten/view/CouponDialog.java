/*
 * Shows a full-image promotional popup at most once per day per banner source. The constructor
 * inflates the layout, binds the image, and sizes the window and image from the screen width. Each
 * show overload checks the banner and a daily flag in Preferences, records the display time, loads
 * the image asynchronously and then shows. Tapping the image opens the banner URL through
 * SchemeJumpUtil. Every dismiss, including the one after a tap, logs a close event under pageName.
 */
package com.cylebex.enlighten.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.CommonBannerInfo;
import com.cylebex.enlighten.bean.OfflineCourseBanner;
import com.cylebex.enlighten.util.GlideImageLoader;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;
import com.cylebex.enlighten.util.UIUtils;

public class CouponDialog extends Dialog {
	@BindView(R.id.iv_coupon)
	ImageView ivCoupon;

	/**
	 * Set by a show overload; naviTo opens it.
	 */
	public String url;
	public Activity activity;
	public String pageName;

	public CouponDialog(@NonNull Context context) {
		super(context, R.style.CustomDialogDim);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		//noinspection ConstantConditions
		View contentView = inflater.inflate(R.layout.dialog_coupon, (ViewGroup) getWindow().getDecorView(), false);
		setContentView(contentView);
		ButterKnife.bind(this, contentView);
		Window dialogWindow = getWindow();
		//noinspection ConstantConditions
		WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
		// The image keeps a 270:366 aspect. For example, if the screen is 1080 px and dp2px(106)
		// gives 318, the width is 762, the image height is (int)(762/270*366) = 1032, and the
		// window height adds dp2px(100) on top for the close control area.
		attributes.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(106);
		attributes.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(106)) / 270f * 366f) + ScreenUtils.dp2px(100);
		attributes.gravity = Gravity.CENTER;
		ViewGroup.LayoutParams viewParams = ivCoupon.getLayoutParams();
		viewParams.height = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(106)) / 270f * 366f);
		ivCoupon.setLayoutParams(viewParams);
		dialogWindow.setAttributes(attributes);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Runs on every dismiss, whichever path closed the dialog.
		BuryDataManager.getInstance().eventUb(pageName, "CloseSignResourcePopup");
	}

	@Override
	public void show() {
		super.show();
	}

	public void show(OfflineCourseBanner.Banner banner, Activity activity, String pageName) {
		this.pageName = pageName;
		// Returns silently if the banner, its image or its URL is missing, or if this source was
		// already shown today. pageName is stored before that check.
		if (banner == null || TextUtils.isEmpty(banner.imgUrl) || TextUtils.isEmpty(banner.url) || Preferences.getIsCouponNoticeShowedToday()) {
			return;
		}
		// The time is saved before the image loads, so a failed load still counts as today's
		// display.
		Preferences.saveCouponNoticeShowedTimeMillis();
		this.url = banner.url;
		// Loading is asynchronous. The dialog is shown at once and the bitmap fills in later; load
		// errors are ignored.
		GlideImageLoader.loadBitmapForUrlDiskSource(banner.imgUrl, new GlideImageLoader.ImageLoadCallback() {
			@Override
			public void onResourceReady(Bitmap bitmap) {
				ivCoupon.setImageBitmap(bitmap);
			}

			@Override
			public void onException(Exception e) {

			}
		});
		this.activity = activity;
		show();

		BuryDataManager.getInstance().eventUb(pageName, "ShowPopup", "Url", banner.url);
	}

	/**
	 * Same flow for CommonBannerInfo, but with its own daily flag, so each banner type can appear
	 * once per day.
	 */
	public void show(CommonBannerInfo banner, Activity activity, String pageName) {
		this.pageName = pageName;
		if (banner == null || TextUtils.isEmpty(banner.getImageUrl()) || TextUtils.isEmpty(banner.getUrl()) || Preferences.getIsCouponNoticeShowedCrmToday()) {
			return;
		}
		Preferences.saveCouponNoticeShowedCrmTimeMillis();
		this.url = banner.getUrl();
		GlideImageLoader.loadBitmapForUrlDiskSource(banner.getImageUrl(), new GlideImageLoader.ImageLoadCallback() {
			@Override
			public void onResourceReady(Bitmap bitmap) {
				ivCoupon.setImageBitmap(bitmap);
			}

			@Override
			public void onException(Exception e) {

			}
		});
		this.activity = activity;
		show();

		BuryDataManager.getInstance().eventUb(pageName, "DisplaySignResourcePopup", "Url", banner.getUrl());
	}

	@OnClick(R.id.ift_close)
	public void close() {
		dismiss();
	}

	@OnClick(R.id.iv_coupon)
	public void naviTo() {
		// A fast repeat tap is ignored before any event or navigation happens.
		if (UIUtils.isFastClick()) {
			return;
		}

		BuryDataManager.getInstance().eventUb(pageName, "ClickSignResourcePopup", "Url", url);
		SchemeJumpUtil.dealSchemeJump(activity, url);
		// The dismiss here also logs the close event, so one tap records both click and close.
		dismiss();
	}
}
