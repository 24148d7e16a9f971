/*
 * Base for screens that build their view through getContentView and implement BaseView's loading
 * and error callbacks. It tracks time on screen: resuming or becoming visible records a start
 * time, and pausing or becoming hidden reports the elapsed milliseconds with getPageName. Requests
 * added through addRequest and the permission manager created in onCreateView are both released in
 * onDestroyView. showError turns error codes into toasts and sends the user back to login on codes
 * 401 and 402.
 */
package com.cylebex.enlighten.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylebex.enlighten.activity.login.LoginActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.dynpermission.DynPermissionManager;
import com.cylebex.enlighten.mvp.base.BaseView;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public abstract class BaseFragment extends Fragment implements BaseView {
    private View contentView;
    /**
     * Subscriptions to cancel when the view is destroyed; addRequest keeps out null and duplicate
     * entries.
     */
    protected List<Subscription> subscriptionList = new ArrayList<>();
    protected DialogHelper mDialogHelper = DialogHelper.getInstance();
    protected final String TAG = getClass().getSimpleName();
    protected DynPermissionManager dynPermissionManager;

    /**
     * Start of the current visible period in milliseconds, reset on resume and whenever the
     * fragment becomes visible.
     */
    private long lastResumeTime = 0;
    /**
     * True only after setUserVisibleHint(true) with an attached activity; it gates the report in
     * onPause.
     */
    private boolean userVisible = false;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        contentView = getContentView(inflater, container, savedInstanceState);
        addPermissionDispose();
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        lastResumeTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        hideLoading();

        // Resumed at 10,000 ms and paused at 25,000 ms, a visible fragment reports 15,000 ms.
        if (userVisible) {
            long currentTime = System.currentTimeMillis();
            BuryDataManager.getInstance().screenUb(currentTime - lastResumeTime, getPageName());
        }
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Before the fragment is attached, no report is made and the flag stays false.
        if (getActivity() != null) {
            if (isVisibleToUser) {
                userVisible = true;
                lastResumeTime = System.currentTimeMillis();
                BuryDataManager.getInstance().screenUb(getPageName());
            } else {
                userVisible = false;
                long currentTime = System.currentTimeMillis();
                // Becoming hidden reports the time since the last resume or show.
                BuryDataManager.getInstance().screenUb(currentTime - lastResumeTime, getPageName());
            }
        } else {
            userVisible = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        cancelRequest();
        clearPermissionDispose();
        super.onDestroyView();
    }

    protected void cancelRequest() {
        // Null and already-unsubscribed entries are skipped, and the list is then emptied so a new
        // view starts with no tracked requests.
        for (Subscription subscription : subscriptionList) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptionList.clear();
    }

    protected void addRequest(Subscription subscription) {
        // contains uses equals, so the same subscription added twice is kept once.
        if (subscription != null && !subscriptionList.contains(subscription)) {
            subscriptionList.add(subscription);
        }
    }

    @Override
    public void hideLoading() {
        if (mDialogHelper != null) {
            mDialogHelper.dismissDialog();
        }
    }

    @Override
    public void showError(String message, int code) {
        // Codes 102, 103 and 104 show a fixed message, 4100 shows nothing, and every other code
        // shows the passed message.
        switch (code) {
            case 103:
                ToastUtils.showErrorShortMessage("网络错误");
                break;
            case 102:
                ToastUtils.showErrorShortMessage("服务器开小差了~");
                break;
            case 104:
                ToastUtils.showErrorShortMessage("app开小差了~");
                break;
            case 4100:
                break;
            default:
                ToastUtils.showErrorShortMessage(message);
        }

        // token invalid or expired: log in again
        if (code == 401 || code == 402) {
            // Because 401 and 402 reach the default branch, the caller's message is shown before
            // the login screen opens.
            Preferences.clearToken();
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            // CLEAR_TASK with NEW_TASK starts login as a fresh task, removing the current
            // activities from the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    public void showLoading() {
        if (mDialogHelper != null) {
            mDialogHelper.showDimDialog(getActivity());
        }
    }

    /**
     * 获取页面名称
     *
     * @return 页面名称
     */
    public abstract String getPageName();

    /**
     * 获取布局文件
     */
    public abstract View getContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                        @Nullable Bundle savedInstanceState);

    /**
     * 开始加入权限回调 方法
     */
    public void addPermissionDispose() {
        // Created lazily; clearPermissionDispose sets it to null, so a recreated view gets a new
        // manager.
        if (dynPermissionManager == null)
            dynPermissionManager = new DynPermissionManager();
        dynPermissionManager.inject(this);
    }


    /**
     * 清除权限监测回调
     */
    public void clearPermissionDispose() {
        if (dynPermissionManager != null) {
            dynPermissionManager.disposeAll();
            dynPermissionManager = null;
        }
    }
}
