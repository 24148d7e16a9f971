/*
 * Decides where the app goes at start-up: it either runs a third-party login through AutoLogin
 * behind a progress bar, or navigates at once. checkLoginAndNavigate makes that choice, and
 * onLogin calls it again after a successful login, so both paths end in the same navigation. That
 * navigation stops pending HTTP requests and initialises MasterStateManager. It then opens
 * PreAddPuddingActivity when there are no masters, or HomePageActivity otherwise, and finishes
 * this screen.
 */
package com.minonix.rtoyapp.splash.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.cylebex.enlighten.R;
import com.minonix.basic.net.HttpRequest;
import com.minonix.rtoyapp.MasterStateManager;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.bind.ui.activity.PreAddPuddingActivity;
import com.minonix.rtoyapp.home.ui.activity.HomePageActivity;
import com.minonix.rtoyapp.jinbaobei.AutoLogin;
import com.minonix.rtoyapp.splash.ui.view.SplashActivityView;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.utils.ViewUtil;

/**
 * 启动屏页面
 */
public class SplashActivity extends PlusBaseActivity  implements  AutoLogin.OnLoginListener,SplashActivityView{

    public static final String TAG = "SplashActivity";

    /**
     * Set only from the intent extra. When true, the screen logs in again even if AccountUtil
     * already reports a login.
     */
    private boolean forceLogin = false;

    private ProgressBar progressBar;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void attachPresenter() {

    }

    @Override
    protected void detachPresenter() {

    }

    /**
     * 简单的启动SplashActivity
     */
    public static void launch(Activity baseActivity, boolean force) {
        Intent intent = new Intent(baseActivity, SplashActivity.class);
        // onCreate reads this key back. An intent that lacks it leaves forceLogin false.
        intent.putExtra("PARAMS_FORCE_LOGIN", force);
        baseActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the window flags are in place before the base class does
        // its own setup.
        applyWindowFlags();
        super.onCreate(savedInstanceState);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        if(getIntent() != null) {
            if(getIntent().hasExtra("PARAMS_FORCE_LOGIN")) {
                forceLogin = getIntent().getBooleanExtra("PARAMS_FORCE_LOGIN", false);
            }

        }
        ViewUtil.initSize();
        checkLoginAndNavigate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        forceLogin = false;
    }

    private void applyWindowFlags() {
        // From KitKat (API 19) on, the status and navigation bars become translucent. Older
        // devices hide the status bar with full screen instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 检查是否登录成功
     * 登陆成功进入主页
     */
    private void checkLoginAndNavigate(){

        if(forceLogin || !AccountUtil.isLogin()){ //登陆
            progressBar.setVisibility(View.VISIBLE);
            AutoLogin.getInstance().thirdLogin(this,this);
        }else{
            HttpRequest.stopAllHttpRequest();
            MasterStateManager.getInstance().init();
            if(AccountUtil.getMasterCount() == 0){
                PreAddPuddingActivity.launch(this,true);
            }else{
                HomePageActivity.launch(this);
            }
            // finish removes the splash, so Back from the next screen does not return here.
            finish();
        }
    }



    @Override
    public void onLogin(boolean success) {
        progressBar.setVisibility(View.GONE);
        // A successful login goes on as an earlier login does; a failed one shows a toast and closes.
        if (success) { //登录成功
            // Cleared first so that the second run of checkLoginAndNavigate takes the navigation
            // branch once AccountUtil reports a login, instead of forcing another login.
            forceLogin = false;
            checkLoginAndNavigate();
        } else{
            Toast.makeText(this,R.string.login_failed,Toast.LENGTH_LONG).show();
            finish(); //终结启动屏显示
        }
    }

}
