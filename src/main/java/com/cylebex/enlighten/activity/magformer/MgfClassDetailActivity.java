/*
 * Shows a class's detail page: a header image and title, plus web content whose URL comes from the
 * presenter's class detail result. On create, the intent supplies the class id and level, the
 * level picks the header background and the scroll tint colour, and the detail request is sent.
 * getMgfClassDetailSuccess then fills the header and loads the content URL with an Authorization
 * header. The WebViewClient shows the loading, content or error view from a failure flag that is
 * reset at each page start, and it hands payment-scheme URLs to outside apps. A share guide, shown
 * once per class, opens the share screen after the detail arrives or when the user returns from
 * another screen.
 */
package com.cylebex.enlighten.activity.magformer;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylebex.enlighten.BuildConfig;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.base.BaseActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.exception.CylebexException;
import com.cylebex.enlighten.model.MagfBuildingGuideInfo;
import com.cylebex.enlighten.model.MgfClassDetailInfo;
import com.cylebex.enlighten.mvp.contract.MagfBuildGuideContract;
import com.cylebex.enlighten.mvp.presenter.MagfBuildGuidePresenter;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.ExceptionUtils;
import com.cylebex.enlighten.util.FrescoUtils;
import com.cylebex.enlighten.util.JsApi;
import com.cylebex.enlighten.util.KtxKt;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ScreenUtils;
import com.cylebex.enlighten.util.SystemUtils;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.util.Util;
import com.cylebex.enlighten.view.NoScrollWebView;
import com.cylebex.enlighten.view.ObservableScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 课程介绍页面
 *
 */
public class MgfClassDetailActivity extends BaseActivity implements MagfBuildGuideContract.View {
    /**
     * Intent extra keys: openMgfClassDetailActivity writes them and readIntentArgs reads them
     * back.
     */
    private static final String EXTRA_MGF_CLASS_ID = "mgf_class_id";
    private static final String EXTRA_MGF_CLASS_LEVEL = "mgf_class_level";
    private String mgfClassId;
    /**
     * Level from the intent, default 1. Levels 1 to 3 choose the header background, and
     * classLevel-1 indexes levelColors for the scroll tint.
     */
    private int classLevel;
    /**
     * URL of the web content, set only in getMgfClassDetailSuccess. shouldOverrideUrlLoading also
     * compares against it to stop a redirect back to it after a WeChat pay launch.
     */
    private String contentUrl;
    private String currentUrl;
    /**
     * Set false at each page start and true on a failed load (any legacy error, or a main-frame
     * error on newer API levels). onPageFinished reads it to show either the web view or the error
     * view.
     */
    private boolean pageLoadFailed;

    @BindView(R.id.loading)
    View loading;

    @BindView(R.id.error)
    View errorView;

    @BindView(R.id.fl_content)
    FrameLayout flContent;

    @BindView(R.id.ll_scroll_content)
    LinearLayout llScrollContent;

    @BindView(R.id.scroll_view)
    ObservableScrollView mScrollView;

    @BindView(R.id.sdv_shimmer)
    SimpleDraweeView sdvShimmer;

    @BindView(R.id.tv_class_title)
    TextView mTitle;

    @BindView(R.id.sdv_image)
    SimpleDraweeView mSdvHeadImg;

    @BindView(R.id.sdv_bg_image)
    ImageView mSdvBgImg;

    @BindView(R.id.img_share)
    ImageView mShareView;

    @BindView(R.id.webView)
    NoScrollWebView mWebView;

    @BindView(R.id.export)
    View export;

    @Inject
    MagfBuildGuidePresenter presenter;

    private MgfClassDetailInfo classDetailInfo;

    private Unbinder unbinder;

    private String classTitle;

    /**
     * Scroll offset where the header ends: screen width divided by 1.293, so a 1080 px wide screen
     * gives 835 px.
     */
    private int headerHeight;
    /**
     * RGB hex strings without '#' for levels 1, 2 and 3; the scroll listener puts a two-digit
     * alpha in front of them.
     */
    private String[] levelColors={
            "D8F0F3",
            "F9D1DB",
            "F8D5F3"
    };
    /**
     * Header background drawable. It stays the level-1 gradient unless readIntentArgs sees level 2
     * or 3.
     */
    private int backgroundRes=R.drawable.bg_gradient_mgf_share_level1;

    /**
     * Starts true so the first onResume skips the share guide. Once any onPause runs it stays
     * false, so every later resume checks the guide again.
     */
    private boolean resumed=true;
    /**
     * Set when a WeChat pay intent is started; from then on, a navigation back to contentUrl is
     * swallowed.
     */
    private boolean weixinPayLaunched;
    private boolean alipayLaunched;
    /**
     * Scroll distance in pixels over which the header tint fades in. It stays 0, which keeps the
     * bar transparent, until the first window focus sets it.
     */
    private int scrollThreshold=0;
    private int shareViewWidth;
    /**
     * Lowest alpha used once the tint shows: the scroll ratio 0..1 is mapped onto alpha 0.1..1.
     */
    private float minBackgroundAlpha=0.1f;
    //第一次进入时提醒分享，则自动打开分享功能面板

    private static final int SHARE_GUIDE_TRIGGER_DELAY = 100;

    /**
     * A null context or an empty id shows a toast and starts nothing. The level is passed on as
     * given, with no range check.
     */
    public static void openMgfClassDetailActivity(Context context, String id, int level) {
        if (context == null || TextUtils.isEmpty(id)) {
            ToastUtils.showShortMessage("课程Id是空的~");
            return;
        }
        Intent intent = new Intent(context, MgfClassDetailActivity.class);
        intent.putExtra(EXTRA_MGF_CLASS_ID, id);
        intent.putExtra(EXTRA_MGF_CLASS_LEVEL, level);
        context.startActivity(intent);
    }

    @Override
    protected String getPageName() {
        // Used as the page name in every BuryDataManager event this class sends.
        return "MagEvent";
    }

    @Override
    protected void pageViewDataBury() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgf_class_detail_layout);
        unbinder = ButterKnife.bind(this);

        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed=false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!resumed){
            //从其它页面返回
            showShareGuideIfFirst();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Computed once, on the first focus gain, as status bar height plus 48 dp. For example, a
        // 72 px status bar at density 3 gives 72 + 144 = 216 px.
        if (hasFocus && scrollThreshold==0){
            scrollThreshold=ScreenUtils.getStatusBarHeight()+ScreenUtils.dp2px(48f);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    private void loadClassDetail() {
        // The presenter answers through getMgfClassDetailSuccess.
        addRequest(presenter.getMgfClassDetailInfo(mgfClassId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed before unbind, because unbind sets mWebView and the other
        // bound fields to null.
        if (mWebView!=null){
            mWebView.removeAllViews();
            mWebView.destroy();
        }

        if (unbinder!=null){
            unbinder.unbind();
            unbinder=null;
        }
    }

    private void initViews() {
        SystemUtils.setStatusBarFullTransparent(this);
        SystemUtils.initSystemBar(flContent);
        FrescoUtils.loadGif("asset:///shimmer_btn.gif",sdvShimmer);
        //状态栏黑色字体
        SystemUtils.StatusBarLightMode(this);

        headerHeight=(int)(ScreenUtils.getScreenWidth()/1.293f);

        // Injection must come before attachView, which uses the presenter field filled here.
        MainApplication.getInstance().getBaseComponent().inject(this);
        presenter.attachView(this);

        // readIntentArgs must run before setupHeaderImage, which uses backgroundRes, and before
        // loadClassDetail, which sends mgfClassId. headerHeight must already be set for the
        // padding and the scroll listener.
        readIntentArgs();
        setupHeaderImage();

        initWebView();
        initScrollListener();
        loadClassDetail();
    }

    private void readIntentArgs(){
        Intent intent=getIntent();
        if (intent!=null){
            mgfClassId=intent.getStringExtra(EXTRA_MGF_CLASS_ID);
            classLevel=intent.getIntExtra(EXTRA_MGF_CLASS_LEVEL,1);
        }
        try{
            if (classLevel==1){
                backgroundRes = R.drawable.bg_gradient_mgf_share_level1;
            }else if (classLevel==2){
                backgroundRes = R.drawable.bg_gradient_mgf_share_level2;
            }else  if (classLevel==3){
                backgroundRes = R.drawable.bg_gradient_mgf_share_level3;
            }
        }catch(IllegalArgumentException e){
            e.printStackTrace();
        }
    }

    private void initWebView() {
        mWebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

        });
        mWebView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page load counts as a success until an error callback says otherwise.
                pageLoadFailed = false;
                if (loading == null) {
                    return;
                }
                loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Legacy callback: any error, main frame or not, marks the page as failed. It is
                // reported to analytics, to Umeng and to the SD card dump.
                KtxKt.buryOnH5Error(TAG + "-->onReceivedError", view.getUrl(),
                        failingUrl, errorCode, description, "");
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(errorCode, description));
                ExceptionUtils.dumpExceptionToSDCard(errorCode, description);
                pageLoadFailed = true;
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The failing URL is reduced to its path, or to an empty string when the URL or
                // its path is null.
                KtxKt.buryOnH5Error(TAG + "-->onReceivedError over M", view.getUrl(),
                        request.getUrl() == null ? "" : request.getUrl().getPath() == null ? "" : request.getUrl().getPath(), error.getErrorCode(),
                        error.getDescription().toString(), "");
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(error.getErrorCode(), error.getDescription().toString()));
                ExceptionUtils.dumpExceptionToSDCard(error.getErrorCode(), error.getDescription().toString());
                // Only main-frame errors fail the page; a failed sub-resource leaves the earlier
                // result unchanged.
                pageLoadFailed = pageLoadFailed || request.isForMainFrame();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                KtxKt.buryOnH5Error(TAG + "-->onReceivedSslError", view.getUrl(),
                        "", 0, error.toString(), "");
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(-11, error.toString()));
                ExceptionUtils.dumpExceptionToSDCard(-11, error.toString());
                // Cancelling stops the load over the rejected certificate; the reports use -11 as
                // the error code.
                handler.cancel();
            }



            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // HTTP error statuses are reported with the status code and reason but do not set
                // pageLoadFailed, so the page still shows.
                KtxKt.buryOnH5Error(TAG + "-->onReceivedHttpError LOLLIPOP", view.getUrl(),
                        request.getUrl() + "", errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), "");
                MobclickAgent.reportError(getApplicationContext(), new CylebexException(errorResponse.getStatusCode(), "url = " + request.getUrl() + "; desc = " + errorResponse.getReasonPhrase()));
                ExceptionUtils.dumpExceptionToSDCard(errorResponse.getStatusCode(), "url = " + request.getUrl() + "; desc = " + errorResponse.getReasonPhrase());
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                // Guards against a callback that arrives after unbind has nulled the bound views.
                if (mWebView == null) {
                    return;
                }

                if (!pageLoadFailed) {
                    mWebView.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                } else {
                    errorView.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }

                loading.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Any navigation hides the export view that the download listener may have shown.
                if (export != null) {
                    export.setVisibility(View.GONE);
                }
                currentUrl = url;

                // After a WeChat pay launch, a redirect back to the content URL is swallowed, so
                // the web view stays on the current page.
                if (weixinPayLaunched && contentUrl.equals(url)) {
                    return true;
                }

                // WeChat pay links open the WeChat app when an activity can handle them, and show
                // a toast otherwise. Either way the web view does not load them.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));

                    if (AppUtils.getInstance().isIntentAvailable(MgfClassDetailActivity.this, intent)) {
                        weixinPayLaunched = true;
                        startActivity(intent);
                    } else {
                        ToastUtils.showErrorShortMessage("请先安装微信");
                    }
                    return true;
                }

                // On Android 4.4.3 and 4.4.4 the web view loads every remaining URL itself,
                // skipping the Referer reload and the Alipay handling below.
                if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)){
                    return false;
                }

                // Non-Alipay URLs are reloaded by hand so that a fixed Referer header can be
                // added. Returning true stops the web view's own load of the same URL.
                if (!url.contains("alipay")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://h5.app.example/");
                    mWebView.loadUrl(url, extraHeaders);
                    return true;
                }else{
                    // Alipay app-start links go to the Alipay app, as in the WeChat case. Other
                    // URLs containing "alipay" fall through to the default handling.
                    if (url.startsWith("alipays://platformapi/startApp")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));

                        if (AppUtils.getInstance().isIntentAvailable(MgfClassDetailActivity.this, intent)) {
                            alipayLaunched = true;
                            startActivity(intent);
                        } else {
                            ToastUtils.showErrorShortMessage("请先安装支付宝");
                        }
                        return true;
                    }
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Newer API levels call this overload. The framework default forwards it to the
                // string version above, so the same rules apply.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // App cache is limited to 8 MB (8,388,608 bytes) and stored under the app's cache
        // directory.
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        // Downloads are not fetched. A non-Alipay download only reveals the export view, while an
        // Alipay URL is handed to ACTION_VIEW.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (!url.contains("alipay")) {
                if (export != null) {
                    export.setVisibility(View.VISIBLE);
                }
            } else {
                Uri uri = Uri.parse(url);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources on API 21 and up.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Remote debugging of the page is turned on only for builds where IS_ONLINE is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !BuildConfig.IS_ONLINE) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // contentUrl is set only once the class detail has arrived, and the detail callback loads
        // it again.
        loadWebUrl();
        // Tapping the error view reloads the current page, which clears pageLoadFailed again in
        // onPageStarted.
        errorView.setOnClickListener((v)->
                mWebView.reload());

        JsApi.addJsApi(mWebView, this, null);
    }

    private void initScrollListener() {
        mScrollView.setOnScollChangedListener(new ObservableScrollView.OnScollChangedListener() {
            // Copied once when the listener is built, so headerHeight must be set before
            // initScrollListener runs.
            int headerTop=headerHeight;
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
                // Until the scroll passes the header's end, or while scrollThreshold is still
                // unknown, the top bar stays transparent.
                if (t<headerTop || scrollThreshold==0){
                    flContent.setBackgroundResource(Util.parseResourceColor(R.color.transparent));
                }else{
                    // Example with headerTop 835 and threshold 216: t = 943 gives a distance of
                    // 108 and a ratio of 0.5. The alpha is then 0.5*0.9+0.1 = 0.55, or hex 8c, so
                    // level 1 paints #8cD8F0F3.
                    int scrollDist=t-headerTop;
                    if (scrollDist>scrollThreshold){
                        scrollDist=scrollThreshold;
                    }
                    float ratio=scrollDist*1.f/scrollThreshold;
                    if (ratio>=1f){
                        ratio=1f;
                    }
                    // The ratio is exactly 0 at the header's end, and there the bar stays
                    // transparent instead of taking the 0.1 minimum alpha.
                    if (ratio>0){

                        // The alpha prefix plus the level's RGB forms an ARGB string; classLevel
                        // must be 1 to 3 to index levelColors.
                        flContent.setBackgroundColor(Util.parseColor("#"+toHexAlpha(ratio*(1-minBackgroundAlpha)+minBackgroundAlpha)+levelColors[classLevel-1]));
                    }else{
                        flContent.setBackgroundResource(Util.parseResourceColor(R.color.transparent));
                    }
                }
            }

            @Override
            public void onBottom() {

            }

            @Override
            public void onScrollStop(int scrollX, int scrollY) {

            }
        });
    }

    /**
     * Turns an alpha fraction into two hex digits. 0.55 gives 140, "8c"; 0.04 gives 10, "a",
     * padded to "0a". Values in 0..1 give at most 255, "ff".
     */
    private String toHexAlpha(float v){
        String s=Integer.toHexString((int)(v*255));
        if (s.length()==2){
            return s;
        }
        return "0"+s;
    }

    private void loadWebUrl() {
        Map<String, String> extraHeaders = new HashMap<>();
        // The saved login token goes out as the Authorization header here. Navigations reloaded in
        // shouldOverrideUrlLoading carry only the Referer header.
        extraHeaders.put("Authorization", Preferences.getToken());
        mWebView.loadUrl(contentUrl, extraHeaders);
    }

    private void setupHeaderImage(){
        ViewGroup.LayoutParams layoutParams=mSdvBgImg.getLayoutParams();
        // The background image is square, as tall as the screen is wide. The scroll content starts
        // headerHeight below the top, which is less than the screen width.
        layoutParams.height=ScreenUtils.getScreenWidth();
        mSdvBgImg.setLayoutParams(layoutParams);
        mSdvBgImg.setBackgroundResource(backgroundRes);
        llScrollContent.setPadding(0,headerHeight,0,0);
    }

    @OnClick(R.id.tv_begin_to_learn)
    public void beginToLearnClass(){
        // classTitle stays null until a detail with a non-empty title arrives.
        BuryDataManager.getInstance().eventUb(getPageName(),"ClickStart","Title",classTitle);
        MgfLessonListActivity.openMgfLessonListActivity(this,mgfClassId,classLevel);
    }
    @OnClick(R.id.img_share)
    public void share(){
        // The share icon's measured width is passed on to MgfShareActivity.
        shareViewWidth =mShareView.getMeasuredWidth();
        // Nothing happens until the class detail has arrived.
        if (classDetailInfo != null) {
            BuryDataManager.getInstance().eventUb(getPageName(), "ClickShare", "Title", classTitle);
            String[]hashTagForShares=new String[3];
            String shareSlogan = classDetailInfo.getShareSlogan();
            if (!TextUtils.isEmpty(shareSlogan)) {
                // A slogan with exactly one inner '#' splits into two parts, with the book-count
                // text placed between them: "A#B" gives [A, count, B]. Any other slogan fills only
                // slot 0 and leaves slots 1 and 2 null; an empty slogan leaves all three null.
                String[] slogans=shareSlogan.split("#");
                if (slogans!=null&&slogans.length==2){
                    hashTagForShares[0]=slogans[0];
                    hashTagForShares[1]= classDetailInfo.getShareBookCountDesc();
                    hashTagForShares[2]=slogans[1];
                }else{
                    hashTagForShares[0]=shareSlogan;
                }
            }
            // With fewer than three abilities the array still has three slots, the rest null. More
            // abilities give a longer array.
            String[] abilities = classDetailInfo.getAbilities().toArray(new String[3]);
            MgfShareActivity.start(this,
                    classLevel, classDetailInfo.getPunchContent(),
                    classDetailInfo.getPunchImage(), hashTagForShares,
                    classDetailInfo.getTitle(), abilities,
                    classDetailInfo.getSharePunchTitle(), classDetailInfo.getSharePunchSubtitle(), classDetailInfo.getSharePunchTag(), classDetailInfo.getQrCode(),
                    classDetailInfo.getIndex(),shareViewWidth,classTitle, shareAfterLoad);
            // The auto-share flag is used up by one share call, so a later tap on the share icon
            // passes false.
            shareAfterLoad = false;
        }
    }

    @Override
    public void getMgfClassDetailSuccess(MgfClassDetailInfo mgfClassDetailInfo) {
        // A null detail changes nothing.
        if (mgfClassDetailInfo!=null){
            classDetailInfo=mgfClassDetailInfo;
            // An empty title leaves the shown title and classTitle as they were.
            if (!TextUtils.isEmpty(mgfClassDetailInfo.getTitle())){
                classTitle=mgfClassDetailInfo.getTitle();
                mTitle.setText(classTitle);
                BuryDataManager.getInstance().screenUb(getPageName(), "Title",classTitle);
            }
            mSdvHeadImg.setImageURI(mgfClassDetailInfo.getHeadImage());
            contentUrl=mgfClassDetailInfo.getContentUrl();
            // With no content URL there is nothing to load, so the spinner is hidden and the web
            // view is left as it is.
            if (TextUtils.isEmpty(contentUrl)){
                loading.setVisibility(View.GONE);
            }else{
                loading.setVisibility(View.VISIBLE);

                loadWebUrl();
            }

            // The share guide waits for the detail so that share() has data to use.
            showShareGuideIfFirst();
        }
    }

    /**
     * True only between the guide's delayed post and the share call it makes. It is passed to
     * MgfShareActivity to mark a share started by the guide.
     */
    private boolean shareAfterLoad = false;

    private void showShareGuideIfFirst() {
        // Runs only for a class marked as first learned whose share guide has not been shown yet.
        // The shown flag is saved before share(), so the guide fires once per class.
        if (Preferences.getFirstLearnMgfLessons(mgfClassId) && !Preferences.getHasShowMgfShare(mgfClassId)) {
            // Posts to the calling thread's looper and runs 100 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shareAfterLoad = true;
                    Preferences.saveHasShowMgfShare(true, mgfClassId);
                    share();
                }
            }, SHARE_GUIDE_TRIGGER_DELAY);
        }
    }

    @Override
    public void getMagfBuildGuideSuccess(List<MagfBuildingGuideInfo> buildingGuideInfos) {

    }
}
