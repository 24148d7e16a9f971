// Stand-in for FlutterBoost (not served by the registry): only the members this app calls.
package com.idlefish.flutterboost.containers;

import io.flutter.embedding.android.FlutterActivity;

/**
 * The screen of one Flutter page, named by the "url" extra of its intent.
 */
public class FlutterBoostActivity extends FlutterActivity {

    public String getUrl() {
        return getIntent() == null ? null : getIntent().getStringExtra("url");
    }
}
