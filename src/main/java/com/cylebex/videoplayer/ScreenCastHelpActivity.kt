/*
 * Shows a screen-casting help page in a WebView, with a back button that closes the screen.
 */
package com.cylebex.videoplayer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

class ScreenCastHelpActivity : AppCompatActivity() {

  /**
   * The base address comes from the JVM system property api.base.url and falls back to the
   * built-in default when that property is unset.
   */
  private val url = System.getProperty("api.base.url", "https://app.example/") + "static/app-pages/screencast.html"

  companion object {
    /**
     * Starts the screen with no extras, since it reads nothing from its Intent.
     */
    fun open(context: Context) {
      context.startActivity(Intent(context, ScreenCastHelpActivity::class.java))
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_screen_cast_help)

    findViewById<View>(R.id.backBtn).setOnClickListener { finish() }

    val webView = findViewById<WebView>(R.id.webView)
    webView.settings.javaScriptEnabled = true
    // Lets the HTTPS page load plain-HTTP images and media, but not plain-HTTP scripts.
    webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    // Keeps network image loading on so the page's pictures are fetched.
    webView.settings.blockNetworkImage = false
    webView.loadUrl(url)
  }
}
