/*
 * Runs a throttled update check. Each start checks connectivity, and if eight hours have passed
 * since the stored check time or the caller forced it, stores the new time and sends a request
 * describing this app's package and version. On success the result list is wrapped in a
 * BaseResponse and passed to UpgradeDialogActivity with the only-force flag, then the service
 * stops. On failure it stops without showing anything. The dialog and download code reset the
 * stored time to zero to force the next check.
 */
package com.minonix.rtoyapp.update.ui.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;
import android.util.Log;

import com.minonix.appcommon.BaseApplication;
import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.bean.CheckUpdateModule;
import com.minonix.rtoyapp.bean.CheckUpdateReqData;
import com.minonix.rtoyapp.bean.CheckUpdateRspData;
import com.minonix.rtoyapp.network.BaseResponse;
import com.minonix.rtoyapp.update.model.UpdateModel;
import com.minonix.rtoyapp.update.model.UpdateModelImpl;
import com.minonix.rtoyapp.update.ui.activity.UpgradeDialogActivity;
import com.minonix.rtoyapp.update.ui.other.UpdateUtil;
import com.minonix.rtoyapp.utils.AccountUtil;
import com.minonix.rtoyapp.utils.NetworkUtil;
import com.minonix.rtoyapp.utils.SharedPreferencesUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 检查更新的Service
 */
public class CheckUpdateService extends Service {

    public static final String PREF_KEY_LAST_CHECK_TIME = "key_last_check_update";
    private static final String TAG1 = CheckUpdateService.class.getSimpleName();
    public static final String KEY_IS_ONLY_FORCE_UOPDATE = "KEY_IS_ONLY_FORCE_UOPDATE";

    private boolean onlyForceUpdate;

    public static void launch(Context context, boolean isUserCheckAppForce) {
        // This overload sets only the only-force flag; without the user-force extra, the
        // eight-hour gap test decides whether to check.
        Intent intent = new Intent(context, CheckUpdateService.class);
        intent.putExtra(KEY_IS_ONLY_FORCE_UOPDATE, isUserCheckAppForce);
        context.startService(intent);
    }

    public static void launch(Context context, boolean isUserForceCheckUpdate, boolean isOnlyHandleForceUpdate) {
        Intent intent = new Intent(context, CheckUpdateService.class);
        // The user-force flag bypasses the eight-hour gap.
        intent.putExtra("EXTRA_USER_FORCE_CHECK_UPDATE", isUserForceCheckUpdate);
        intent.putExtra(KEY_IS_ONLY_FORCE_UOPDATE, isOnlyHandleForceUpdate);
        context.startService(intent);
    }


    private UpdateModel updateModel;
    private BaseResponse<List<CheckUpdateRspData>> updateResponse;

    public CheckUpdateService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is ignored, and nothing is checked.
        if (null != intent) {
            onHandleIntent(intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected void onHandleIntent(Intent intent) {
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(this);

        // Without network the method returns before the stored time is touched, so the next start
        // tries again.
        if (!isNetworkAvailable) {
            Log.d(TAG1, "[CheckUpdateService] has no net!");
            return;
        }
        if (null == updateModel) {
            updateModel = new UpdateModelImpl(this);
        }

        long lastCheckUpdateTime = SharedPreferencesUtil.getLongValue(PREF_KEY_LAST_CHECK_TIME, 0L);
        long currentTime = System.currentTimeMillis();
        // abs makes a stored time in the future count as elapsed distance too. For example, a last
        // check 3 h ago gives 10,800,000 ms, which is below 28,800,000, so nothing happens; the
        // log prints 3.
        long timeInterval = Math.abs(currentTime - lastCheckUpdateTime);
        DecimalFormat decimalFormat = new DecimalFormat();
        Log.d(TAG1, "[CheckUpdateService] last check update time:" + decimalFormat.format(timeInterval * 1.0 / (60 * 60 * 1000) * 1.0) + "h");
        boolean isUserForceCheckUpdate = intent.getBooleanExtra("EXTRA_USER_FORCE_CHECK_UPDATE", false);
        onlyForceUpdate = intent.getBooleanExtra(KEY_IS_ONLY_FORCE_UOPDATE, false);


        /**
         * 距上次检查超过8小时或用户主动检查时进行检查更新
         */
        if (timeInterval >= 8 * 60 * 60 * 1000L || isUserForceCheckUpdate) {
            Log.d(TAG1, "[CheckUpdateService] 8 hour or isUserForce,check update...");
            // The time is stored before the request, so a failed request still holds off automatic
            // checks for eight hours unless other code zeroes the key.
            SharedPreferencesUtil.setLongValue(PREF_KEY_LAST_CHECK_TIME, currentTime);
            /**
             * 检查APP更新
             */
            checkAppUpdate();
        } else {
            Log.d(TAG1, "[CheckUpdateService] do nothing!");
        }
    }

    /**
     * 检查APP更新
     */
    public void checkAppUpdate() {
        // This needs updateModel, which onHandleIntent creates. The request lists a single module:
        // this package with its version name and code.
        Log.d(TAG1, "check app updating......");

        CheckUpdateReqData updateReqData = new CheckUpdateReqData();
        updateReqData.setClientId(AccountUtil.getUserId());
        updateReqData.setNet(NetworkUtil.getNetState(BaseApplication.mApp));
        CheckUpdateModule app = new CheckUpdateModule();
        app.setName(UpdateUtil.getPackageName(BaseApplication.mApp));
        app.setVname(UpdateUtil.getVersionName(BaseApplication.mApp));
        app.setVcode(UpdateUtil.getVersionCode(BaseApplication.mApp));
        List<CheckUpdateModule> modules = new ArrayList<>();
        modules.add(app);
        updateReqData.setModules(modules);

        updateModel.checkUpdate(updateReqData, new CommonResultListener<List<CheckUpdateRspData>>() {
            @Override
            public void onResultSuccess(final List<CheckUpdateRspData> checkUpdateRspDatas) {
                onCheckResult(checkUpdateRspDatas);
            }

            public void onCheckResult(final List<CheckUpdateRspData> checkUpdateRspDatas) {
                // The bare list is wrapped so UpgradeDialogActivity receives the response type it
                // reads back from its intent.
                final BaseResponse<List<CheckUpdateRspData>> response = new BaseResponse<>();
                response.setData(checkUpdateRspDatas);
                response.setResult(0);

                updateResponse = response;
                // The activity gets its data through the intent, so the service can stop right
                // after launching it.
                showUpgradeDialog();
                stopSelf();
            }

            @Override
            public void onResultFailed(int errorCode) {
                Log.e(TAG1, "check update error:" + errorCode);
                // A failed check shows no dialog, and the service stops.
                updateResponse = null;
                stopSelf();
            }
        });
    }

    private void showUpgradeDialog() {
        Log.d(TAG1, "show update grade dialog");
        // The application context is used here, which is why UpgradeDialogActivity.launch adds
        // NEW_TASK.
        UpgradeDialogActivity.launch(BaseApplication.mApp, updateResponse, onlyForceUpdate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG1, "[CheckUpdateService] onDestory");
    }

}
