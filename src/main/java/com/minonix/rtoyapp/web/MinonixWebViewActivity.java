/*
 * launch passes the URL as an intent extra. onCreate builds the WebView in code, enables
 * JavaScript and copies each page's title into the action bar. Back walks the page history before
 * leaving the screen, and onDestroy destroys the WebView.
 */
package com.minonix.rtoyapp.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.minonix.rtoyapp.base.PlusBaseActivity;

/**
 * Shows a web page (agreements, banners, the toy's help pages) inside the app, titled with the
 * page's own title.
 */
public class MinonixWebViewActivity extends PlusBaseActivity {
    private static final String EXTRA_URL = "EXTRA_URL";
    private WebView webView;

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, MinonixWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        // The screen's content is the WebView set in onCreate, not a layout resource.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps followed links loading inside this view rather than
        // in another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setActionBarTitle(title);
            }
        });
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without the extra the view stays blank instead of loading a null URL.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
