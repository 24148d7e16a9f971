/*
 * Shows the app's installed version name under the "about" title. It has no presenter, so the
 * attach and detach hooks are left empty.
 */
package com.minonix.rtoyapp.setting.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.cylebex.enlighten.R;
import com.minonix.rtoyapp.base.PlusBaseActivity;

public class AboutActivity extends PlusBaseActivity {

    @BindView(R.id.app_version)
    TextView mAppVersionTV;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void attachPresenter() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            // Looks up this app's own package with flags 0, which asks only for basic package
            // info; if the lookup fails, the text view keeps whatever the layout sets and the
            // trace is printed.
            info = manager.getPackageInfo(this.getPackageName(), 0);
            mAppVersionTV.setText(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        setActionBarTitle(R.string.about);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.act_about;
    }
}
