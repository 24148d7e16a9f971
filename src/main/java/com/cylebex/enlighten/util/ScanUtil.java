/*
 * Starts the QR and barcode capture screen with a shared configuration, then classifies the
 * scanned text. Redeem-code links are recognised by one of three prefixes: an app scheme prefix,
 * plus an http and an https host prefix chosen by the build flags. IS_ONLINE is checked first,
 * then IS_UAT, and any other build uses the test hosts. Text that is not a redeem link counts as a
 * normal URL when it starts with http(s) or when SchemeJumpUtil finds links in it.
 */
package com.cylebex.enlighten.util;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.zxinglibrary.android.CaptureActivity;
import com.google.zxinglibrary.bean.ZxingConfig;
import com.cylebex.enlighten.BuildConfig;
import com.cylebex.enlighten.R;

public class ScanUtil {


	/**
	 * Both launch methods use this request code, so result handlers must match on it.
	 */
	public static final int REQUEST_CODE = 1;

	/**
	 * 获取默认的配置信息
	 */
	public static ZxingConfig getDefaultConfig() {
		ZxingConfig config = new ZxingConfig();
		config.setPlayBeep(true);
		config.setShake(true);
		config.setDecodeBarCode(true);
		// The colors are passed as resource ids, not resolved color values.
		config.setReactColor(R.color.cylebex_orange);
		config.setFrameLineColor(R.color.cylebex_c3);
		config.setScanLineColor(R.color.cylebex_orange);
		config.setFullScreenScan(false);
		config.setShowbottomLayout(false);
		return config;
	}

	/**
	 * 跳转到扫一扫界面
	 */
	public static void  gotoScanActivity(AppCompatActivity activity, ZxingConfig config){
		if(activity != null) {
			Intent intent = new Intent(activity, CaptureActivity.class);
			// The configuration is passed under the extra key "zxingConfig".
			intent.putExtra("zxingConfig", config);
			activity.startActivityForResult(intent,REQUEST_CODE);
		}
	}

	/**
	 * 从Fragment跳转到扫一扫界面
	 */
	public static void gotoScanActivity(Fragment fragment,ZxingConfig config) {
		if(fragment != null) {
			Intent intent = new Intent(fragment.getActivity(), CaptureActivity.class);
			intent.putExtra("zxingConfig", config);
			// Launching through the fragment sends the result to the fragment's own
			// onActivityResult.
			fragment.startActivityForResult(intent,REQUEST_CODE);
		}
	}

	/***
	 * 将二维码内容当做兑换码处理
	 */
	public static String formatExchangeCode(String contents) {
		// Null, empty or unrecognised text gives an empty string. String.replace removes every
		// occurrence of the prefix, so a prefix followed by ABC123 gives ABC123.
		if (!TextUtils.isEmpty(contents)) {
			if (BuildConfig.IS_ONLINE) {
				//线上的域名
				if (contents.startsWith("app://redeemCode/")) {
					return contents.replace("app://redeemCode/", "");
				} else if (contents.startsWith("http://app.example/redeemCode/")) {
					return contents.replace("http://app.example/redeemCode/", "");
				} else if (contents.startsWith("https://app.example/redeemCode/")) {
					return contents.replace("https://app.example/redeemCode/", "");
				}
			} else if (BuildConfig.IS_UAT) {
				//uat域名
				if (contents.startsWith("app://redeemCode/")) {
					return contents.replace("app://redeemCode/", "");
				} else if (contents.startsWith("http://uat-app-v2.example/redeemCode/")) {
					return contents.replace("http://uat-app-v2.example/redeemCode/", "");
				} else if (contents.startsWith("https://uat-app-v2.example/redeemCode/")) {
					return contents.replace("https://uat-app-v2.example/redeemCode/", "");
				}
			} else {
				//测试环境的域名
				if (contents.startsWith("app://redeemCode/")) {
					return contents.replace("app://redeemCode/", "");
				} else if (contents.startsWith("http://test1-1-app.example/redeemCode/")) {
					return contents.replace("http://test1-1-app.example/redeemCode/", "");
				} else if (contents.startsWith("https://test1-1-app.example/redeemCode/")) {
					return contents.replace("https://test1-1-app.example/redeemCode/", "");
				}
			}
		}
		return "";
	}

	/**
	 * 判定是否是正常的Url
	 */
	public static boolean isNormalUrl(String contents) {
		// Delegates with ignoreHttp set to false.
		return isNormalUrl(contents, false);
	}

	public static boolean isNormalUrl(String contents, boolean ignoreHttp) {
		// A redeem link is never treated as a normal URL. The http check matches only
		// all-lowercase or all-uppercase schemes, so "Http" falls through to SchemeJumpUtil.
		if (!isValidExchangeCode(contents)) {
			if (contents.startsWith("https".toUpperCase()) || contents.startsWith("https".toLowerCase())
					|| contents.startsWith("http".toUpperCase()) || contents.startsWith("http".toLowerCase())) {
				return true;
			}

			if(SchemeJumpUtil.containsLinks(contents)){
				return true;
			}

		}

		return false;
	}

	/**
	 * 判定是否是兑换码链接
	 */
	public static boolean isValidExchangeCode(String contents) {
		// These prefixes are the same ones that formatExchangeCode strips for each build, so the
		// two lists must be changed together.
		if (BuildConfig.IS_ONLINE) {
			//线上的域名
			if (!TextUtils.isEmpty(contents)
					&& (contents.startsWith("app://redeemCode/")
					|| contents.startsWith("http://app.example/redeemCode/")
					|| contents.startsWith("https://app.example/redeemCode/"))) {
				return true;
			}
		} else if (BuildConfig.IS_UAT) {
			//uat域名
			if (!TextUtils.isEmpty(contents)
					&& (contents.startsWith("app://redeemCode/")
					|| contents.startsWith("http://uat-app-v2.example/redeemCode/")
					|| contents.startsWith("https://uat-app-v2.example/redeemCode/"))) {
				return true;
			}

		} else {
			//测试环境的域名
			if (!TextUtils.isEmpty(contents)
					&& (contents.startsWith("app://redeemCode/")
					|| contents.startsWith("http://test1-1-app.example/redeemCode/")
					|| contents.startsWith("https://test1-1-app.example/redeemCode/"))) {
				return true;
			}

		}
		return false;
	}

}
