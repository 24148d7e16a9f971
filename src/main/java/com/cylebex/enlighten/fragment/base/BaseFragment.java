/*
 * Base for the app's fragments: it builds the view through the subclass's getContentView, attaches
 * a dynamic-permission manager, keeps RxJava subscriptions until the view is destroyed, shows
 * loading and error feedback, and reports page analytics through BuryDataManager. onResume,
 * onPause and setUserVisibleHint share pageVisible and resumeTimeMillis. A page-view event opens
 * each visible span, and a stay duration (now minus resumeTimeMillis) closes it. Values put
 * through loadPageParam before the page becomes visible go out with that page view and are merged
 * into every event reported by bury.
 */
package com.cylebex.enlighten.fragment.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.dynpermission.DynPermissionManager;
import com.cylebex.enlighten.mvp.base.BaseView;
import com.cylebex.enlighten.mvp.contract.DynPermissionContract;
import com.cylebex.enlighten.util.AppUtils;
import com.cylebex.enlighten.util.DialogHelper;
import com.cylebex.enlighten.util.ToastUtils;
import com.cylebex.enlighten.view.ForceDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public abstract class BaseFragment extends Fragment implements BaseView,DynPermissionContract.View {
    /**
     * Filled by addRequest and emptied by cancelRequest, which onDestroyView calls, so requests do
     * not outlive the view.
     */
    protected List<Subscription> subscriptionList = new ArrayList<>();
    protected DialogHelper mDialogHelper = DialogHelper.getInstance();
    protected final String TAG = this.getClass().getSimpleName();
    protected DynPermissionManager dynPermissionManager;
    /**
     * Start of the current visible span in epoch milliseconds; resumed at 10,000 and paused at
     * 25,000 reports a stay of 15,000 ms.
     */
    public long resumeTimeMillis = 0;
    public boolean pageVisible = false;//页面当前是否对用户可见
    /**
     * Extra analytics params, added by loadPageParam, sent with the page view and merged into bury
     * events.
     */
    public final HashMap<String, Object> pageParams = new HashMap<>();
    /**
     * Built on first use and reused for later calls of showFloatWindowPermissionDialog.
     */
    protected ForceDialog forceDialog;
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // The permission manager is attached only after the subclass has built the view.
        rootView = getContentView(inflater, container, savedInstanceState);
        addPermissionDispose();
        return rootView;
    }

    public abstract View getContentView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState);

    public boolean onBackPressed() {
        return false;
    }

    public void showFloatWindowPermissionDialog(){
        if (forceDialog == null) {
            // The button handler dismisses this same instance, so the dialog must exist before the
            // button can fire.
            forceDialog = new ForceDialog(getContext(), "“示例应用”想获取您的全局浮窗权限，为了帮您播放并控制音乐和视频等功能", "去开启", this::jumpToAlertWindowSettings);
        }
        forceDialog.show();
    }

    private void jumpToAlertWindowSettings(View view){
        forceDialog.dismiss();
        // Closes the dialog first, then opens the overlay-permission settings page through the
        // application object rather than this fragment's context.
        AppUtils.getInstance().tryJumpToAlertWindowPermissionPage(MainApplication.getInstance());
    }

    @Override
    public void showLoading() {
        // Shows a dimmed dialog that blocks the screen; onPause calls hideLoading, so leaving the
        // page closes it.
        if (mDialogHelper != null) mDialogHelper.showDimDialogBlockScreen(getActivity());
    }

    @Override
    public void hideLoading() {
        if (mDialogHelper != null) mDialogHelper.dismissDialog();
    }

    @Override
    public void showError(String message,int code) {
        // Codes 103, 102 and 104 show fixed texts and ignore message; any other code shows
        // message, except 4100, which shows nothing.
        if (code==103) {
            ToastUtils.showErrorShortMessage("网络错误");
        }else if (code==102){
            ToastUtils.showErrorShortMessage("服务器开小差了~");
        }else if (code==104){
            ToastUtils.showErrorShortMessage("app开小差了~");
        }else{
            if (code!=4100) {
                ToastUtils.showErrorShortMessage(message);
            }
        }
    }

    /**
     * Skips null and already-unsubscribed entries, then empties the list, so a second call does
     * nothing.
     */
    public void cancelRequest() {
        for (Subscription subscription : subscriptionList) {
            if (subscription != null
                    && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptionList.clear();
    }

    /**
     * Null and already-listed subscriptions are ignored, so each one is unsubscribed at most once.
     */
    public void addRequest(Subscription subscription) {
        if (subscription != null) {
            if (!subscriptionList.contains(subscription)) {
                subscriptionList.add(subscription);
            }
        }
    }

    /**
     * Reuses an existing manager and injects this view into it; after clearPermissionDispose, the
     * next onCreateView creates a fresh one.
     */
    public void addPermissionDispose() {
        if (dynPermissionManager == null) {
            dynPermissionManager = new DynPermissionManager();
        }
        dynPermissionManager.inject(this);
    }

    /**
     * Nulling the field after disposeAll makes getDynManager return null until the view is built
     * again.
     */
    public void clearPermissionDispose() {
        if (dynPermissionManager != null) {
            dynPermissionManager.disposeAll();
            dynPermissionManager = null;
        }
    }

    @Override
    public DynPermissionManager getDynManager() {
        return dynPermissionManager;
    }

    /**
     * This callback and the two below are empty defaults for the permission outcomes; a page
     * overrides only the ones it needs.
     */
    @Override
    public void doOnGrant(String s) {

    }

    @Override
    public void doOnRefused(String s) {

    }

    @Override
    public void doOnDenied(String s) {

    }

    @Override
    public void onDestroyView() {
        // Requests and permission handling are torn down before the framework destroys the view.
        cancelRequest();
        clearPermissionDispose();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        hideLoading();
        // A stay duration is reported only if the page was counted as visible, so a hidden tab
        // that pauses sends nothing.
        if (pageVisible && shouldBury()) {
            long curTimeMillis = System.currentTimeMillis();
            BuryDataManager.getInstance().screenUb(curTimeMillis - resumeTimeMillis, getPageName());
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTimeMillis = System.currentTimeMillis();
        // A page view is reported on resume only when the fragment is shown to the user (its visible
        // hint set and not hidden); its view may not be attached to a window yet.
        if (getUserVisibleHint() && !isHidden()) {
            pageVisible = true;
            resumeTimeMillis = System.currentTimeMillis();
            if (shouldBury()) {
                pageViewDataBury();
            }
        } else {
            // resumeTimeMillis was set just above, so the duration reported here is measured from
            // this resume.
            pageVisible = false;
            long curTimeMillis = System.currentTimeMillis();
            if (shouldBury()) {
                long duration = curTimeMillis - resumeTimeMillis;
                BuryDataManager.getInstance().screenUb(duration, getPageName());
            }
        }
    }

    public void bury(String eventName, String paramKey, String paramValue) {
        // Works on a copy, so pageParams itself is never changed; a non-empty paramKey overrides a
        // page param of the same name. With pageParams {grade=2}, bury("tap", "id", "7") sends
        // {grade=2, id=7}; with no page params and a null key, the event goes out without params.
        HashMap<String, Object> params = new HashMap<>(this.pageParams);
        if (!TextUtils.isEmpty(paramKey)) {
            params.put(paramKey, paramValue);
        }
        if (params.isEmpty()) {
            BuryDataManager.getInstance().eventUb(getPageName(), eventName);
        } else {
            BuryDataManager.getInstance().eventUb(getPageName(), eventName, params);
        }
    }

    public void bury(String eventName, Map<String, Object> params) {
        // Page params are written into the caller's own map and override its keys of the same
        // name; when params is null, page params are not sent at all.
        if (params != null && !pageParams.isEmpty()) params.putAll(pageParams);
        if (params == null || params.isEmpty()) {
            BuryDataManager.getInstance().eventUb(getPageName(), eventName);
        } else {
            BuryDataManager.getInstance().eventUb(getPageName(), eventName, params);
        }
    }

    /** An event of this page without params (the older pages' name for bury). */
    public void pageClick(String eventName) {
        bury(eventName, null, null);
    }

    /** Called by the older pages when the player starts or pauses; a page showing the playing state redraws it. */
    public void resetMusic() {
    }

    public abstract String getPageName();

    public void pageViewDataBury() {
        // Sends the page view with pageParams only when there are any.
        if (pageParams.isEmpty()) {
            BuryDataManager.getInstance().screenUb(getPageName());
        } else {
            BuryDataManager.getInstance().screenUb(getPageName(), pageParams);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Before the fragment is attached, only pageVisible is cleared and nothing is reported.
        // Once attached, becoming visible starts a span and sends a page view, and becoming hidden
        // reports that span's duration.
        if(getActivity()!=null){
            if (isVisibleToUser) {
                pageVisible = true;
                resumeTimeMillis = System.currentTimeMillis();
                if (shouldBury()) {
                    pageViewDataBury();
                }
            } else {
                pageVisible = false;
                if (shouldBury()) {
                    long curTimeMillis = System.currentTimeMillis();
                    long duration = curTimeMillis - resumeTimeMillis;
                    BuryDataManager.getInstance().screenUb(duration, getPageName());
                }
            }
        }else{
            pageVisible = false;
        }
        // The framework's own hint is updated only after the analytics above have run.
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void loadPageParam(String key, Object value) {
        this.pageParams.put(key, value);
    }

    /**
     * Returning false turns off every page-view and duration report this class sends.
     */
    public boolean shouldBury() {
        return true;
    }
}
