/*
 * A dialog that cannot be cancelled and shows the privacy policy page in a WebView, then records
 * whether the user agrees. initView injects and attaches the presenter, sets up the WebView client
 * and settings, loads the page with the stored token, registers the JsApi bridge and reads
 * fromSignIn from the arguments. show logs a display event and adds the fragment with state loss
 * allowed. Agreeing saves the consent state, uploads it unless the dialog came from sign-in,
 * notifies the listener with true and dismisses. Declining shows a toast and notifies the listener
 * with false, but leaves the dialog open. onStart sizes the window and onDestroy reports to
 * HomeDialogManager.
 */
package com.cylebex.enlighten.view;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylebex.common.utils.ScreenUtils;
import com.cylebex.enlighten.BuildConfig;
import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.mvp.contract.PrivacyProtocolContract;
import com.cylebex.enlighten.mvp.presenter.PrivacyProtocolPresenter;
import com.cylebex.enlighten.util.ExceptionUtils;
import com.cylebex.enlighten.util.HomeDialogManager;
import com.cylebex.enlighten.util.JsApi;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class UserPrivacyProtocolDialog extends BaseDialogFragment implements PrivacyProtocolContract.View, JsApi.OnJsApiListener {

    public static final String USER_PRIVACY_PROTOCOL_DIALOG_TAG = "UserPrivacyProtocolDialog";
    /**
     * Chooses the analytics event names and whether agreement is uploaded through the presenter.
     */
    public boolean fromSignIn;
    public String eventSource;

    public interface OnSureClickListener {
        void onClick(boolean isAgree);
    }

    @BindView(R.id.webView) WebView mWebView;
    /**
     * Set only through the three-argument show; it may be null, and every use checks for that.
     */
    public OnSureClickListener sureClickListener;

    @Inject public PrivacyProtocolPresenter privacyProtocolPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_privacy_protocol_layout;
    }

    @Override
    public int getDialogStyle() {
        return 0;
    }

    @Override
    public void initView() {
        setCancelable(false); // 禁止取消弹窗，必须同意隐私政策协议才能使用APP
        // Injection must come before attachView, because privacyProtocolPresenter stays null until
        // the injector runs.
        MainApplication.getInstance().getBaseComponent().inject(this);
        privacyProtocolPresenter.attachView(this);
        if (getActivity() != null) {
            getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        }

        mWebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Load errors are only logged with their code and description; the page is not
                // retried.
                ExceptionUtils.dumpExceptionToSDCard(errorCode, description);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                ExceptionUtils.dumpExceptionToSDCard(errorResponse.getStatusCode(), "url = " + request.getUrl() + "; desc = " + errorResponse.getReasonPhrase());
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load, so the page is not shown over a failed
                // certificate check; the error is logged first.
                ExceptionUtils.dumpExceptionToSDCard(-11, error.toString());
                handler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link whose host differs, ignoring case, from the host of the api.base.url
                // property (or its default) is handed to another app. If the base host cannot be
                // parsed, every link is treated as external.
                Uri target = Uri.parse(url);
                String baseHost = Uri.parse(System.getProperty("api.base.url", "https://app.vendor.example/")).getHost();
                if (baseHost == null || !baseHost.equalsIgnoreCase(target.getHost())) {
                    // 外部链接交给系统浏览器打开
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, target);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // 没有可处理该链接的应用
                    }
                    // Returning true stops the WebView from loading the link, even when no app
                    // could open it.
                    return true;
                }
                // 4.4.3、4.4.4 版本交给 WebView 自己处理，其它版本带上 Referer 重新加载
                if (("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE))) {
                    // Returning false lets the WebView follow the link itself, without the extra
                    // header.
                    return false;
                } else {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Referer", "https://app.vendor.example/");
                    // Reloads the same-host URL with a Referer header, and the return true below
                    // cancels the original navigation.
                    mWebView.loadUrl(url, headers);
                }
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                ExceptionUtils.dumpExceptionToSDCard(error.getErrorCode(), error.getDescription().toString());
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }

        });

        // JavaScript is enabled so page scripts and the JsApi bridge added below can run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        if (!BuildConfig.IS_ONLINE) {
            // Remote debugging of web contents is switched on only when the build is not the
            // online one.
            WebView.setWebContentsDebuggingEnabled(true);
        }

        loadProtocolPage();

        if (getActivity() != null) {
            JsApi.addJsApi(mWebView, getActivity(), this);
        }

        // Without arguments, fromSignIn stays false and eventSource stays as show left it.
        if (getArguments() != null) {
            fromSignIn = getArguments().getBoolean("fromSignIn");
            eventSource = fromSignIn ? "SignIn" : "ChildHome";
        }
    }

    public final void loadProtocolPage() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", Preferences.getToken());
        // Builds the page URL from the same base property and default that
        // shouldOverrideUrlLoading compares hosts against, and sends the stored token as the
        // Authorization header.
        mWebView.loadUrl(System.getProperty("api.base.url", "https://app.vendor.example/") + "static/app-pages-v2/privacy-protocol.html", headers);
    }

    public void show(final FragmentManager fm, final String tag, final OnSureClickListener sureClickListener) {
        // The listener must be stored before showing, since the buttons can only be pressed after
        // the dialog is on screen.
        this.sureClickListener = sureClickListener;
        this.show(fm, tag);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // show can run before initView, so the event source is worked out here from the arguments.
        if (eventSource == null) {
            eventSource = getArguments() != null && getArguments().getBoolean("fromSignIn") ? "SignIn" : "ChildHome";
        }
        BuryDataManager.getInstance().eventUb(eventSource, "ShowPrivacyPolicy");
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Allowing state loss means showing after the activity has saved its state does not throw,
        // but the dialog may not be restored afterwards.
        ft.commitAllowingStateLoss();
    }

    @OnClick(R.id.tv_sure)
    public void onSureClick() {
        if (fromSignIn) {
            BuryDataManager.getInstance().eventUb("SignIn", "ClickPrivacyOK");
        } else {
            BuryDataManager.getInstance().eventUb("ChildHome", "ClickAgree");
        }
        // Consent is saved locally before the listener runs, so the listener already sees the
        // stored state.
        Preferences.savePrivacyProtocolState(1);
        if (!fromSignIn) {
            privacyProtocolPresenter.uploadPrivacyProtocolAgree();
        }
        if (sureClickListener != null) {
            sureClickListener.onClick(true);
        }
        // Dismissed only after the listener returns.
        dismiss();
    }

    @OnClick(R.id.tv_not_sure)
    public void onCloseClick() {
        if (fromSignIn) {
            BuryDataManager.getInstance().eventUb("SignIn", "ClickDisagreePrivacy");
        } else {
            BuryDataManager.getInstance().eventUb("ChildHome", "ClickDisagree");
        }
        // The dialog is not dismissed, so the user stays here until they agree.
        ToastUtils.showErrorShortMessage("同意后才能使用App哦~");
        if (sureClickListener != null) {
            sureClickListener.onClick(false);
        }
    }

    /**
     * Loading and error callbacks from the presenter are deliberately ignored by this dialog.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message, int code) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports the privacy dialog as finished to HomeDialogManager whenever the fragment is
        // destroyed, whichever button closed it.
        HomeDialogManager.getInstance().finish(HomeDialogManager.DialogType.DLG_PRIVACY);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The width leaves 50dp on each side and the height is width × 20/13. On a 1080px
            // screen at density 3, this gives 780 and 1200. If that height is taller than the
            // screen, it becomes screen height minus 60dp.
            int width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(50) * 2;
            int height = (int) (width * 20 / 13.f);
            if (height > ScreenUtils.getScreenHeight()) {
                height = ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(60);
            }

            getDialog().getWindow().setLayout(width, height);
        }
    }
}
