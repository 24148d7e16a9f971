/*
 * Requests runtime permissions through an injected RxPermissions instance and routes each result
 * to a PermEventListener registered under the same permission names. A request starts either at
 * once through checkDirectly or on each throttled click of a view through checkOnClick. Results
 * are sorted into grant, permanent denial ("don't ask again") or plain refusal before being passed
 * on. inject must run before any listener is added, and every subscription is kept in disposables
 * until disposeAll.
 */
package com.cylebex.enlighten.dynpermission;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DynPermissionManager {
    /**
     * The throttle window in seconds for checkOnClick; it is read when each click subscription is
     * built, so changing it affects only later calls.
     */
    public static int CLICK_DURATION = 1;

    public              RxPermissions                   rxPermissions;                                          //动态权限申请对象
    public final        List<Disposable>                disposables = new ArrayList<>();                        //所有订阅都管理在此list中
    /**
     * Starts at -1 so the first subscription goes to position 0; each add pre-increments it, which
     * appends at the end while nothing else changes the list.
     */
    public              int                             requestIndex = -1;                                      //发起请求--对应的索引
    public final        Map<String, PermEventListener>  listeners = new HashMap<>();                            //所有注册权限结果异步获得的回调

    /**
     *
     * @param context activity/fragment持有manager实例
     */
    public void inject(FragmentActivity context){
        rxPermissions = new RxPermissions(context);
    }

    /**
     *
     * @param context activity持有manager实例
     */
    public void inject(Activity context){
        rxPermissions = new RxPermissions(context);
    }

    /**
     *
     * @param token fragment持有mananger实例
     */
    public void inject(Fragment token){
        rxPermissions = new RxPermissions(token);
    }


    /**
     * 移除权限监听
     */
    public void removePermissionListener(){
        // Each DefaultPermEventProcessor is released first so any dialog it still shows is
        // dismissed before the map is emptied.
        for(String key : listeners.keySet()){
            PermEventListener permEventListener = listeners.get(key);
            if (permEventListener instanceof DefaultPermEventProcessor){
                ((DefaultPermEventProcessor) permEventListener).release();
            }
        }
        listeners.clear();
    }

    /**
     * 添加权限监听
     * @param listener 权限监听对象
     * @param permissions 所有监听的权限
     */
    public void addPermEventListener(PermEventListener listener, String... permissions){
        // rxPermissions is shared, so this tip-dialog flag applies to every later request, and the
        // last call wins; inject must have run first, or this dereference fails.
        rxPermissions.setNeedShowTipDialog(true);
        // For example, the names ("A","B") become the key "A, B"; registering the same names again
        // replaces the earlier listener.
        listeners.put(joinNames(permissions), listener);
    }

    /**
     * 添加权限监听，并设置是否展示提示dialog
     * @param listener 权限监听对象
     * @param needShow 是否展示dialog
     * @param permissions 权限名称
     */
    public void addPermEventListener(PermEventListener listener, boolean needShow, String... permissions){
        rxPermissions.setNeedShowTipDialog(needShow);
        listeners.put(joinNames(permissions), listener);
    }


    /**
     * 直接申请权限，不增加按钮的点击监听
     * @param permissions 多个权限名称
     */
    public void checkDirectly(String... permissions){
        if (rxPermissions != null && permissions != null && permissions.length > 0){
            // Does nothing before inject or with no names; the combined result goes to
            // dispatchPermission.
            Disposable disposable = rxPermissions.requestEachCombined(permissions).subscribe(this::dispatchPermission);
            disposables.add(++requestIndex, disposable);
        }
    }


    /**
     * 点击视图时申请权限，内部使用RxView.clicks(view).throttleFirst()防抖
     * @param view 监听点击事件的视图
     * @param permissions 需要申请的权限名字（可多个）
     */
    public void checkOnClick(View view, String... permissions){
        if (view == null || rxPermissions == null)
            return;
        // Only the first click in each CLICK_DURATION-second window passes; each click that passes
        // requests the permissions, and the combined result goes to dispatchClickPermission, with
        // errors handed to onClickError, which ignores them.
        Disposable disposable = RxView.clicks(view)
                        .throttleFirst(CLICK_DURATION, TimeUnit.SECONDS) 	// 每 CLICK_DURATION 秒只取第一次点击
                .compose(rxPermissions.ensureEachCombined(permissions))
                .subscribe(
                this::dispatchClickPermission,
                DynPermissionManager::onClickError,
                DynPermissionManager::onClickComplete
        );
        disposables.add(++requestIndex, disposable);
    }

    /**
     * 处理权限申请结果异步返回的数据，将结果转发给监听者
     * @param permission 权限申请包装对象
     */
    private void dispatchPermission(Permission permission) throws Exception {
        // A result reaches a listener only when its name equals a key built by joinNames; any
        // other result is dropped.
        PermEventListener permEventListener = listeners.get(permission.name);
        if (permEventListener != null){
            if (permission.granted){
                permEventListener.onGrantEvent(permission.name);
            }else {
                //点击申请权限的时候拒绝，并且勾选了“不提示此消息”
                if (permission.neverAskAgain){
                    permEventListener.onDeniedEvent();
                }else {
                    //点击申请权限的时候拒绝，没有勾选“不提示此消息”
                    permEventListener.onRefusedEvent();
                }
            }
        }
    }
    /**
     * 处理点击权限申请结果异步返回的数据，将结果转发给监听者
     * @param permission 权限申请包装对象
     */
    private void dispatchClickPermission(Permission permission) throws Exception {
        // Routes click-triggered results with the same three-way split as dispatchPermission.
        PermEventListener permEventListener = listeners.get(permission.name);
        if (permEventListener != null){
            if (permission.granted){
                permEventListener.onGrantEvent(permission.name);
            }else {
                //点击申请权限的时候拒绝，并且勾选了“不提示此消息”
                if (permission.neverAskAgain){
                    permEventListener.onDeniedEvent();
                }else {
                    //点击申请权限的时候拒绝，没有勾选“不提示此消息”
                    permEventListener.onRefusedEvent();
                }
            }
        }
    }


    //点击事件申请权限出错
    public static void onClickError(Throwable throwable) throws Exception {}

    //点击事件申请权限完成
    public static void onClickComplete() throws Exception {}

    /**
     * 取消所有订阅
     */
    public void disposeAll(){
        // Disposes each subscription that is still live but keeps the list and requestIndex, so
        // later requests keep appending.
        for (Disposable disposable: disposables){
            if (disposable != null && !disposable.isDisposed()){
                disposable.dispose();
            }
        }
    }


    /**
     * 获取结果回调操作者
     * @param permName 权限请求名
     * @return PermEventListener
     */
    public PermEventListener getPermissionEventListener(String permName){
        // When several permissions were registered together, permName must be their joined key
        // from joinNames, not a single name.
        return listeners.get(permName);
    }


    public final String joinNames(String... permissions){
        // Each name is followed by ", " and the last two characters are cut: ("A","B") builds "A,
        // B, " and returns "A, B"; null or empty input gives an empty string.
        if (permissions != null && permissions.length > 0){
            StringBuilder builder = new StringBuilder();
            for (String perm: permissions){
                builder.append(perm).append(", ");
            }
            return builder.substring(0, builder.length() - 2);
        }
        return "";
    }

}
