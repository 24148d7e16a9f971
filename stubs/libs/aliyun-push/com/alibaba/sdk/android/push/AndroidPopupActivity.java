// Stand-in for Aliyun mobile push (not served by the registry): only the members this app calls.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * The screen a push notice opens. It hands the notice in its intent (extras "title" and
 * "summary"; every other string extra goes into the map) to onSysNoticeOpened, then closes.
 */
public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        Map<String, String> extMap = new HashMap<>();
        String title = null;
        String summary = null;
        if (extras != null) {
            title = extras.getString("title");
            summary = extras.getString("summary");
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String && !"title".equals(key) && !"summary".equals(key)) {
                    extMap.put(key, (String) value);
                }
            }
        }
        onSysNoticeOpened(title, summary, extMap);
        finish();
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
