// Stand-in for FlutterBoost (not served by the registry): only the members this app calls.
package com.idlefish.flutterboost.containers;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.android.FlutterActivity;

/**
 * The screen of one Flutter page, named by the "url" extra of its intent (its arguments in
 * "url_param"), as CachedEngineIntentBuilder writes them.
 */
public class FlutterBoostActivity extends FlutterActivity {

    public String getUrl() {
        return getIntent() == null ? null : getIntent().getStringExtra("url");
    }

    /** Builds the intent that opens a page in the given container screen. */
    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterBoostActivity> activityClass;
        private String url;
        private Map<String, Object> params;

        public CachedEngineIntentBuilder(Class<? extends FlutterBoostActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public CachedEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineIntentBuilder urlParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, activityClass).putExtra("url", url);
            if (params != null) {
                intent.putExtra("url_param", (Serializable) new HashMap<>(params));
            }
            return intent;
        }
    }
}
