/*
 * Add-device screen with a title, a prompt that opens the connection flow, and an underlined link
 * that shows only when the fetched check info has a URL. onCreate reads the return flag, injects
 * the presenter through the application component, attaches itself as the presenter's view and
 * starts the check-info request. It keeps the Subscription so onPause can cancel it. The presenter
 * replies through getRobooCheckInfoSuccess or showError. A bind-success receiver is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.minonix.rtoyapp.bind.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.R;
import com.cylebex.enlighten.activity.login.LoginActivity;
import com.cylebex.enlighten.model.RobooCheckInfo;
import com.cylebex.enlighten.mvp.contract.RobooCheckContract;
import com.cylebex.enlighten.mvp.presenter.RobooCheckInfoPresenter;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;
import com.minonix.appcommon.util.LogUtils;
import com.minonix.rtoyapp.RToyApplication;
import com.minonix.rtoyapp.base.PlusBaseActivity;
import com.minonix.rtoyapp.bind.bluetooth.ui.activity.BindSuccessBroadcastReceiver;
import com.minonix.rtoyapp.bind.bluetooth.ui.activity.PreConnectActivity;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.utils.GoBackListener;
import com.minonix.rtoyapp.web.MinonixWebViewActivity;
import com.minonix.sdk.account.AccountManager;

import javax.inject.Inject;

import rx.Subscription;

public class PreAddPuddingActivity extends PlusBaseActivity implements View.OnClickListener,RobooCheckContract.View  {

    private static final String TAG = "PreAddPuddingActivity";
    /**
     * Read from the launch Intent; the one-argument launch leaves it at the false default.
     */
    private boolean isReturn;
    public static void launch(Context context) {
        Intent intent = new Intent(context, PreAddPuddingActivity.class);

        context.startActivity(intent);
    }

    private BindSuccessBroadcastReceiver bindSuccessReceiver;

    /**
     * When isReturn is true, CLEAR_TOP with NEW_TASK brings an existing instance forward and
     * removes the activities above it instead of stacking another copy.
     */
    public static void launch(Context context,boolean isReturn) {
        Intent intent = new Intent(context, PreAddPuddingActivity.class);
        intent.putExtra("EXTRA_PREADD_ISRETURN",isReturn);
        if (isReturn){
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Inject
    RobooCheckInfoPresenter presenter;

    Subscription subscription;

    TextView linkView;
    /**
     * Null until getRobooCheckInfoSuccess runs; the link click reads its url.
     */
    RobooCheckInfo checkInfo;

    @Override protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        isReturn = getIntent().getBooleanExtra("EXTRA_PREADD_ISRETURN",false);

        initTitle();
        setGoBackListener(new GoBackListener() {
            @Override
            public void goBack() {
                goBack2();
            }
        });



            linkView = (TextView) findViewById(R.id.link);
            linkView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);



        // Injection must come before attachView, because presenter is null until the component
        // fills it.
        MainApplication.getInstance().getBaseComponent().inject(this);

        presenter.attachView(this);

        // Kept so that cancelRequest can unsubscribe it when the screen pauses.
        subscription=   presenter.getRobooCheckInfo();

        // An AccountManager is created and given an app ID only when there is no master account.
        if (AccountUtil.getMasterCount()==0) {
            AccountManager accountManager = new AccountManager(RToyApplication.mApp);
            accountManager.setAppID("YOUR_ACCOUNT_APP_ID");
        }



        bindSuccessReceiver = new BindSuccessBroadcastReceiver(this);
        bindSuccessReceiver.registerReceiver();


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bindSuccessReceiver != null) {
            bindSuccessReceiver.unregisterReceiver();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing cancels a pending check-info request, and onResume does not start it again.
        cancelRequest();
    }
    protected void cancelRequest(){
        if(subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.act_pre_add_pudding;
    }

    @Override
    protected void attachPresenter() {

    }

    @Override
    protected void detachPresenter() {

    }

    private void initTitle(){
        setActionBarTitle(R.string.add_device);
    }

    private void goBack2(){
        finish();
    }

    @Override public void onBackPressed() {
        goBack2();
    }

    /**
     * Handles clicks by view id. prompt opens PreConnectActivity with false and null, and link
     * opens the web view at checkInfo.url.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.prompt:
                PreConnectActivity.launch(this,false,null);
                break;
            case R.id.link:

                MinonixWebViewActivity.launch(this, checkInfo.url);
                break;

        }
    }


    /**
     * Opens the same connection flow as a prompt click, without creating this screen.
     */
    public static  void directToBindPage(Activity activity) {
        PreConnectActivity.launch(activity,false,null);
    }


    @Override
    public void getRobooCheckInfoSuccess(RobooCheckInfo checkInfo) {
        LogUtils.d(TAG,"=====>"+checkInfo);
        this.checkInfo=checkInfo;
        // TextUtils.isEmpty treats null as empty, so a null or empty url hides the link.
        linkView.setVisibility(!TextUtils.isEmpty(checkInfo.url) ? View.VISIBLE:View.GONE);

    }

    /**
     * 显示错误信息
     */
    @Override
    public void showError(String msg, int code) {
        // This chain only picks the toast text: codes 102, 103 and 104 use fixed messages, and any
        // other code shows msg.
        if (code==103) {
            ToastUtils.showErrorShortMessage("\u7f51\u7edc\u9519\u8bef");
        } else if (code==102) {
            ToastUtils.showErrorShortMessage("\u670d\u52a1\u5668\u5f00\u5c0f\u5dee\u4e86~");
        } else if (code==104) {
            ToastUtils.showErrorShortMessage("app\u5f00\u5c0f\u5dee\u4e86~");
        } else {
            ToastUtils.showErrorShortMessage(msg);
        }


          // Checked separately from the toast chain, so a 401 first shows msg. Then NEW_TASK |
          // CLEAR_TASK starts login in a fresh task, and no screen is left behind it.
          if (code==401){    //token丢失或过期,需要重新登录
                Preferences.clearToken();


            Intent intent=new Intent(this,LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

}
