// Stand-in for the Flutter embedding (not served by the registry): only the members this app calls.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A screen that would show a Flutter page. There is no Flutter engine in this build, so it shows
 * a line saying the page is not available.
 */
public class FlutterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView notice = new TextView(this);
        notice.setGravity(Gravity.CENTER);
        notice.setText("该页面暂不可用");
        setContentView(notice);
    }
}
