/*
 * Shows a course detail screen: a square header image tinted by class level, a title and head
 * image, and an embedded web page that holds the course content. init runs setup in a fixed order:
 * injection and presenter attach, intent arguments, header layout, web view, scroll listener, then
 * the detail request. getMgfClassDetailSuccess fills the header and sets contentUrl, which
 * loadContent opens with the user's token. The web view client sends WeChat and Alipay payment
 * links to external apps and records load failures in loadError to switch to the error view, while
 * the scroll listener fades in a tinted toolbar background once the page scrolls past the image.
 */
package com.cylebex.enlighten.activity.courses.magformer;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.common.utils.SystemUtils;
import com.cylebex.enlighten.BuildConfig;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MagfBuildingGuideInfo;
import com.cylebex.enlighten.bean.MgfClassDetailInfo;
import com.cylebex.enlighten.mvp.contract.MagfBuildGuideContract;
import com.cylebex.enlighten.mvp.presenter.MagfBuildGuidePresenter;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.BugReportUtilsKt;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.IntentExtensionKt;
import com.cylebex.enlighten.util.JsApi;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.NoScrollWebView;
import com.cylebex.enlighten.view.ObservableScrollView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MgfClassDetailActivity extends BaseActivity
    implements MagfBuildGuideContract.View {
  @Inject public MagfBuildGuidePresenter magfBuildGuidePresenter;
  @BindView(R.id.scroll_view) ObservableScrollView mScrollView;
  @BindView(R.id.fl_content) FrameLayout flContent;
  @BindView(R.id.webView) NoScrollWebView mWebView;
  @BindView(R.id.error) View errorView;
  @BindView(R.id.loading) View loading;
  @BindView(R.id.export) View export;
  @BindView(R.id.sdv_shimmer) SimpleDraweeView sdvShimmer;
  @BindView(R.id.tv_class_title) TextView mTitle;
  @BindView(R.id.sdv_image) SimpleDraweeView mSdvHeadImg;
  @BindView(R.id.sdv_bg_image) ImageView mSdvBgImg;
  @BindView(R.id.img_share) ImageView mShareView;
  @BindView(R.id.ll_scroll_content) LinearLayout llScrollContent;

  public Unbinder unbinder;
  /**
   * Hex RGB suffixes, one per class level 1 to 3; the scroll listener puts a two-digit alpha in
   * front of one of them to build the toolbar colour.
   */
  public String[] gradientColors = new String[]{"D8F0F3", "F9D1DB", "F8D5F3"};

  public String classId;
  public int classLevel;

  public MgfClassDetailInfo classDetail;
  public String title;
  public String referer;
  public String contentUrl;

  /**
   * Set in init as screen width / 1.293; used both as the top padding of the scroll content and as
   * the scroll offset where the toolbar tint begins.
   */
  public int bgImageHeight;
  /**
   * Level 1 drawable by default, so any level other than 2 or 3 keeps it.
   */
  public int bgDrawableRes = R.drawable.bg_gradient_mgf_share_level1;

  public boolean loadError;
  /**
   * Set once a WeChat pay intent is launched; from then on shouldOverrideUrlLoading swallows any
   * navigation to contentUrl.
   */
  public boolean wechatPayStarted;
  public boolean alipayStarted;
  public boolean resumed = true;
  /**
   * Pixel span over which the tint goes from startAlpha to fully opaque; it stays 0 until the
   * first window focus, and while it is 0 the toolbar stays transparent.
   */
  public int scrollDistance = 0;
  public float startAlpha = 0.1f;
  public boolean payPending = false;

  /*
   * @param classId 课程id
   * @param classLevel 课程等级
   */
  public static void openMgfClassDetailActivity(Context context, String classId, int classLevel) {
    // A null context or empty id ends in a toast instead of opening a screen that would have no id
    // to request.
    if (context == null || TextUtils.isEmpty(classId)) {
      ToastUtils.showShortMessage("课程Id是空的~");
      return;
    }
    Intent intent = new Intent(context, MgfClassDetailActivity.class);
    intent.putExtra("mgf_class_id", classId);
    intent.putExtra("mgf_class_level", classLevel);
    IntentExtensionKt.startActivitySafely(intent, context);
  }

  /**
   * A missing level extra defaults to 1, and a null intent leaves classLevel at 0; this must run
   * before setupBackgroundLayout (bgDrawableRes) and requestClassDetail (classId).
   */
  public final void readIntentArgs() {
    Intent intent = getIntent();
    if (intent != null) {
      classId = intent.getStringExtra("mgf_class_id");
      classLevel = intent.getIntExtra("mgf_class_level", 1);
    }
    try {
      // 设置背景图边框渐变背景色
      if (classLevel == 1) {
        bgDrawableRes = R.drawable.bg_gradient_mgf_share_level1;
      } else if (classLevel == 2) {
        bgDrawableRes = R.drawable.bg_gradient_mgf_share_level2;
      } else if (classLevel == 3) {
        bgDrawableRes = R.drawable.bg_gradient_mgf_share_level3;
      }
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
  }

  public final void setupWebView() {
    mWebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    mWebView.setWebChromeClient(new WebChromeClient() {
      @Override public boolean onJsAlert(WebView view, String url, String message,
          JsResult result) {
        return super.onJsAlert(view, url, message, result);
      }

      @Override public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
      }
    });
    mWebView.setWebViewClient(new WebViewClient() {
      // The checks run in this order, so the WeChat scheme is handled on every OS version, while
      // the 4.4.3/4.4.4 check sits ahead of the Alipay and default branches; returning true means
      // the activity handled the URL itself.
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (export != null) {
          export.setVisibility(View.GONE);
        }
        // Every URL offered here is recorded as referer and hides the export view that the
        // download listener may have shown.
        referer = url;
        if (wechatPayStarted && contentUrl.equals(url)) return true;
        if (url.startsWith("weixin://wap/pay?")) { // 唤起微信支付
          Intent intent = new Intent();
          intent.setAction(Intent.ACTION_VIEW);
          intent.setData(Uri.parse(url));
          if (AppUtils.getInstance().isIntentAvailable(intent, MgfClassDetailActivity.this)) {
            wechatPayStarted = true;
            startActivity(intent);
          } else {
            ToastUtils.showErrorShortMessage("请先安装微信");
          }
          // Returns true even when WeChat is missing, so the web view never tries to load the
          // weixin scheme itself.
          return true;
        } else if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)) {
          // 4.4.3 / 4.4.4 交由WebView自行处理
          return false;
        } else if (url.contains("alipay")) { // 加载支付宝页面
          if (url.startsWith("alipays://platformapi/startApp")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            if (AppUtils.getInstance().isIntentAvailable(intent, MgfClassDetailActivity.this)) {
              alipayStarted = true;
              startActivity(intent);
            } else {
              ToastUtils.showErrorShortMessage("请先安装支付宝");
            }
            return true;
          }
          // Alipay URLs without the app scheme, such as web pages, fall back to default handling.
          return super.shouldOverrideUrlLoading(view, url);
        } else {
          // 加默认请求头部
          Map<String, String> header = new HashMap<>();
          header.put("Referer", "https://app.cylebex-online.com/");

          // 加载H5页面
          mWebView.loadUrl(url, header);
          return true;
        }
      }

      @Override public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
      }

      @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Reset for each page so an earlier failure doesn't hide this one; errors during this load
        // set it again before onPageFinished reads it.
        loadError = false;
        if (loading == null) return;
        loading.setVisibility(View.VISIBLE);
      }

      @Override public void onPageFinished(WebView view, String url) {
        // mWebView is nulled by unbind in onDestroy, so callbacks that arrive late stop here.
        if (mWebView == null) return;
        if (!loadError) {
          mWebView.setVisibility(View.VISIBLE);
          errorView.setVisibility(View.GONE);
        } else {
          errorView.setVisibility(View.VISIBLE);
          mWebView.setVisibility(View.GONE);
        }
        loading.setVisibility(View.GONE);
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description,
          String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        BugReportUtilsKt.reportH5Error(getApplicationContext(), TAG + "-->onReceivedError",
            view.getUrl(), failingUrl, errorCode, description, "");
        // Any error reported through this callback marks the whole load as failed, so
        // onPageFinished shows the error view.
        loadError = true; // 标记加载失败
      }

      @Override // M 及以上
      public void onReceivedError(WebView view, WebResourceRequest request,
          WebResourceError error) {
        super.onReceivedError(view, request, error);
        BugReportUtilsKt.reportH5Error(getApplicationContext(), TAG + "-->onReceivedError over M",
            view.getUrl(), (request.getUrl() != null && request.getUrl().getPath() != null) ? request.getUrl().getPath() : "",
            error.getErrorCode(), error.getDescription().toString(), "");
        // Failed sub-resources such as a broken image are only reported and the page stays
        // visible; only a main-frame failure switches to the error view.
        if (request.isForMainFrame()) loadError = true;
      }

      @Override
      @TargetApi(21)
      public void onReceivedHttpError(WebView view, WebResourceRequest request,
          WebResourceResponse error) {
        // HTTP status errors such as a 404 are only reported; they leave loadError untouched, so
        // the page stays shown.
        BugReportUtilsKt.reportH5Error(getApplicationContext(), TAG + "-->onReceivedHttpError LOLLIPOP",
            view.getUrl(), "" + request.getUrl(), error.getStatusCode(), error.getReasonPhrase(), "");
        super.onReceivedHttpError(view, request, error);
      }

      @Override public void onReceivedSslError(WebView view, SslErrorHandler handler,
          SslError error) {
        // Reports the certificate failure with a fixed code, then cancels so the page does not
        // continue loading.
        BugReportUtilsKt.reportH5Error(getApplicationContext(), TAG + "-->onReceivedSslError",
            view.getUrl(), "", -11, error.toString(), "");
        // 证书校验失败时不继续加载
        handler.cancel();
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
      }
    });
    // 兼容导出页面
    mWebView.setDownloadListener((url,userAgent,contentDisposition,mimetype,contentLength) -> {
      if (!url.contains("alipay")) {
        if (export != null) {
          export.setVisibility(View.VISIBLE);
        }
      } else {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        startActivity(intent);
      }
    });
    // 让JavaScript可用
    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.getSettings().setDomStorageEnabled(true);
    // 允许webview对文件的操作
    mWebView.getSettings().setAllowFileAccess(true);
    //兼容模式下混合加载http和https
    mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    //打开web debug调试模式
    if (!BuildConfig.IS_ONLINE) {
      WebView.setWebContentsDebuggingEnabled(true);
    }

    // contentUrl is assigned only in getMgfClassDetailSuccess, so on first setup it is normally
    // empty and loading waits for the detail response.
    if (!TextUtils.isEmpty(contentUrl)) loadContent();
    // Tapping the error view reloads the current page; the next onPageStarted clears loadError.
    errorView.setOnClickListener(v -> reloadWebView(v));

    JsApi.addJsApi(mWebView, this, null);
  }

  /**
   * 加载H5课程详情
   */
  public final void loadContent() {
    // Only this first request sends the stored token as Authorization; links followed later go
    // through shouldOverrideUrlLoading with just a Referer.
    Map<String, String> header = new HashMap<>();
    header.put("Authorization", Preferences.getToken());
    mWebView.loadUrl(contentUrl, header);
  }

  /**
   * 设置顶部背景图布局
   */
  public final void setupBackgroundLayout() {
    //顶部背景图的高度与屏幕宽度相同
    ViewGroup.LayoutParams lp = mSdvBgImg.getLayoutParams();
    // The image is made square, for example 1080 px at 1080 px width, while the content padding is
    // bgImageHeight (835 px), so the content overlaps the lower 245 px of the image.
    lp.height = ScreenUtils.getScreenWidth();
    mSdvBgImg.setLayoutParams(lp);
    // The drawable comes from readIntentArgs, which init runs first.
    mSdvBgImg.setBackgroundResource(bgDrawableRes);
    llScrollContent.setPadding(0, bgImageHeight, 0, 0);
  }

  @OnClick(R.id.tv_begin_to_learn)
  public void beginToLearnClass() {
    // title is null until the detail response has set it.
    BuryDataManager.getInstance().eventUb(getPageName(), "ClickStart", "Title", title);
    MgfLessonListActivity.openMgfLessonListActivity(this, classId, classLevel);
  }

  @Override public void getMagfBuildGuideSuccess(List<MagfBuildingGuideInfo> magfBuildingGuideInfoList) {
    // Do nothing
  }

  @Override public void getMgfClassDetailSuccess(MgfClassDetailInfo classDetail) {
    // A null detail is ignored and the loading view is left as it is.
    if (classDetail != null) {
      this.classDetail = classDetail;
      if (!TextUtils.isEmpty(classDetail.getTitle())) {
        this.title = classDetail.getTitle();
        mTitle.setText(classDetail.getTitle());
        // The screen event is sent only when a non-empty title is present.
        BuryDataManager.getInstance().screenUb(getPageName(), "Title", title);
      }
      mSdvHeadImg.setImageURI(classDetail.getHeadImage());

      contentUrl = classDetail.getContentUrl();
      // Without a content URL the spinner is hidden and the web view is never loaded.
      if(TextUtils.isEmpty(contentUrl)) {
        loading.setVisibility(View.GONE);
      } else {
        loading.setVisibility(View.VISIBLE);
        loadContent();
      }
    }
  }

  public final void init() {
    //强制全透明状态栏
    SystemUtils.setStatusBarFullTransparent(this);
    SystemUtils.initSystemBar(flContent);

    FrescoUtils.loadGif("asset:///shimmer_btn.gif", sdvShimmer);

    SystemUtils.StatusBarLightMode(this);
    // For example 1080 / 1.293 = 835.3, truncated to 835; setupBackgroundLayout and
    // setupScrollListener both read this later in init.
    bgImageHeight = (int) (ScreenUtils.getScreenWidth() / 1.293f);
    // Injection fills magfBuildGuidePresenter, so it must come before attachView and
    // requestClassDetail.
    MainApplication.getInstance().getBaseComponent().inject(this);
    magfBuildGuidePresenter.attachView(this);
    mShareView.setVisibility(View.GONE);

    // 预处理Intent中的参数
    readIntentArgs();
    // 设置顶部背景图布局
    setupBackgroundLayout();
    // 课程详情为H5网页
    setupWebView();
    // 监听页面滑动并处理顶部渐变背景色的变化
    setupScrollListener();
    // 获取课程详情，在成功后加载内容
    requestClassDetail();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mgf_class_detail_layout);
    // Binding comes after setContentView because the view lookups search the inflated layout.
    unbinder = ButterKnife.bind(this);

    init();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The web view is destroyed before unbind, because unbind nulls mWebView.
    if (mWebView != null) {
      mWebView.removeAllViews();
      mWebView.destroy();
    }
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  @Override public void onPause() {
    super.onPause();
    resumed = false;
  }

  @Override public void onWindowFocusChanged(boolean hasFocus) {
    // Set only on the first focus: status bar height plus 48 dp, for example 63 px plus 144 px at
    // density 3 gives 207 px.
    if(hasFocus && scrollDistance == 0) {
      scrollDistance = ScreenUtils.getStatusBarHeight() + ScreenUtils.dp2px(48f);
    }
    super.onWindowFocusChanged(hasFocus);
  }

  @Override //页面埋点
  public void pageViewDataBury() {
  }

  @Override //页面名称
  public String getPageName() {
    return "MagEvent";
  }

  /**
   * Turns a 0–1 alpha into a two-character hex byte by truncation: 0.1 gives 25, "19"; 0.05 gives
   * 12, "c", padded to "0c"; 1.0 gives 255, "ff".
   */
  public final String toHexAlpha(float alpha) {
    int alphaValue = (int)(255 * alpha);
    String hexAlpha = Integer.toHexString(alphaValue);
    if(hexAlpha.length() == 2) {
      return hexAlpha;
    } else {
      return "0" + hexAlpha;
    }
  }

  /**
   * 监听页面滑动并处理顶部渐变背景色的变化
   */
  public final void setupScrollListener() {
    mScrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
      // Captures bgImageHeight when the listener is created, so init must compute it first.
      public int imageHeight = bgImageHeight;
      @Override public void onScrollChanged(ObservableScrollView source, int x, int y, int oldx, int oldy) {
        // Above the image bottom, or before scrollDistance is known, the toolbar stays
        // transparent; the zero check also keeps the division below from dividing by zero.
        if (y >= imageHeight && scrollDistance != 0) {
          // Caps the overshoot at scrollDistance so the rate never goes past 1.
          if((y-imageHeight) > scrollDistance) {
            y = scrollDistance + imageHeight;
          }
          // Example: with scrollDistance 200 and y = imageHeight + 100 the rate is 0.5, and the
          // alpha is 0.5 × 0.9 + 0.1 = 0.55, giving "8c", so level 1 builds "#8cD8F0F3".
          float progressRate = (y-imageHeight)*1.0f/scrollDistance;
          if(progressRate >= 1f) {
            progressRate = 1f;
          }
          if(progressRate > 0) {
            // classLevel 1 to 3 picks the matching gradientColors entry.
            flContent.setBackgroundColor(Util.parseColor("#" + toHexAlpha(progressRate*(1-startAlpha) + startAlpha) + gradientColors[classLevel-1]));
          } else {
            flContent.setBackgroundResource(Util.parseResourceColor(R.color.transparent));
          }
        } else {
          flContent.setBackgroundResource(Util.parseResourceColor(R.color.transparent));
        }
      }

      @Override public void onScrollStop(int x, int y) {}

      @Override public void onBottom() {}
    });
  }

  /**
   * 获取课程详情
   */
  public final void requestClassDetail() {
    // Needs classId from readIntentArgs and the injected presenter, so init runs it last.
    addRequest(magfBuildGuidePresenter.getMgfClassDetailInfo(classId));
  }

  private void reloadWebView(View v) {
    mWebView.reload();
  }
}
