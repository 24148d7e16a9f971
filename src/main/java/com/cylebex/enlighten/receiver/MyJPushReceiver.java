/*
 * Handles JPush broadcasts by storing the registration id, reacting to custom pass-through
 * messages and routing a tapped notification to a screen. onReceive dispatches on the intent
 * action. Custom messages can post an EventBus event or change the BuryDataManager delay. A tap
 * picks its target from the action field of the extra JSON and does nothing without a saved token;
 * url targets go through SchemeJumpUtil, or through an EventBus event when no activity is current.
 */
package com.cylebex.enlighten.receiver;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.activity.HomeActivity;
import com.cylebex.enlighten.activity.courses.classical.ClassicalThemeListActivity;
import com.cylebex.enlighten.activity.courses.read.ReadListActivity;
import com.cylebex.enlighten.annotation.BuryDataManager;
import com.cylebex.enlighten.bean.MessageEvent;
import com.cylebex.enlighten.util.CylebexLog;
import com.cylebex.enlighten.util.Preferences;
import com.cylebex.enlighten.util.SchemeJumpUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyJPushReceiver extends BroadcastReceiver {

    /**
     * Looked up from the context on the first onReceive and reused by later broadcasts to the same
     * receiver instance.
     */
    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        if(notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();
        // Each action string is compared with the constant first, so a null action falls through
        // to the final log branch.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String registrationId = bundle.getString("cn.jpush.android.REGISTRATION_ID");//注册极光推送的id
            CylebexLog.d("yanix", "registerId = " + registrationId);
            Preferences.saveRegisterId(registrationId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {// 接收到的推送下来的自定义消息
            CylebexLog.d("yanix", "接受到推送下来的自定义消息");
            handleCustomMessage(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {// 接收到的推送下来的通知
            CylebexLog.d("yanix", "接受到推送下来的通知");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {// 用户点击推送打开通知栏的动作
            CylebexLog.d("yanix", "用户点击打开了通知");
            handleNotificationOpened(context, bundle);
        } else {
            CylebexLog.d("yanix", "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 处理自定义透传消息
     * @param context
     * @param bundle
     */
    private void handleCustomMessage(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.MESSAGE");
        // A message with no body text is ignored entirely, including its extra JSON.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }
            else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            }
            else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra skips only this key; the loop goes on with the remaining keys.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    CylebexLog.i("yanix", "This message has no Extra data");
                    continue;
                }

                CylebexLog.d("processCustomMessage", "=bundle String is =>" + bundle.getString("cn.jpush.android.EXTRA"));
                try {
                    JSONObject extraJson = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    // type is read with getString, so JSON without a type field throws
                    // JSONException and lands in the catch, skipping both checks.
                    if (TextUtils.equals(extraJson.getString("type"), "MESSAGE_NEW")) {
                        EventBus.getDefault().post(new MessageEvent(98, false));
                    }
                    if (TextUtils.equals(extraJson.getString("type"), "UB_INTERVAL")) {
                        // Zero or negative values leave the delay unchanged; for example,
                        // ubInterval 0 does nothing, while 30 sets the delay to 30.
                        long interval = extraJson.getLong("ubInterval");
                        if (interval > 0) {
                            BuryDataManager.getInstance().setDelayTime(interval);
                        }
                    }

                } catch (JSONException e) {
                    CylebexLog.e("yanix", "Get message extra JSON error!");
                }
            }
            else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
    }

    /**
     * 处理用户点击通知之后的跳转动作种类
     * action : presale || rclist || cmlist
     * @param context
     * @param bundle
     */
    private void handleNotificationOpened(Context context, Bundle bundle) {
        // Without a saved token, a tap opens no screen at all.
        if (TextUtils.isEmpty(Preferences.getToken())) {
            return;
        }
        String string = bundle.getString("cn.jpush.android.EXTRA");
        // With no extra data, the home screen is started only when the app is marked as in the
        // background; otherwise nothing is started here.
        if (TextUtils.isEmpty(string)) {
            if (Preferences.getAppIsBack()) {
                Intent intent = new Intent(context, HomeActivity.class);
                // The new-task flag is needed because a receiver's context is not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return;
        }

        // The whole routing sits in one try block whose catch swallows every exception, so a
        // malformed extra opens nothing.
        try {
            JSONObject object = new JSONObject(string);
            // Missing fields default to empty strings, so an extra without an action reaches the
            // last branch; for example, {"url":"x"} takes the same path as presale.
            String title = "";
            String url = "";
            String method = "";
            if (object.has("url")) {
                url = object.getString("url");
            }

            if (object.has("title")) {
                title = object.getString("title");
            }

            if (object.has("action")) {
                method = object.getString("action");
            }

            if ("presale".equals(method)){  //app url统一跳转

                jumpToScheme(context, url, title);

            } else if("rclist".equals(method)){
                BuryDataManager.getInstance().eventUb("Read", "Read_OpenPush");
                Intent readingListIntent = new Intent(context, ReadListActivity.class);
                readingListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(readingListIntent);
            } else if("cmlist".equals(method)) {
                Intent classicalIntent = new Intent(context, ClassicalThemeListActivity.class);
                classicalIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(classicalIntent);
            } else {
                jumpToScheme(context, url, title);
            }
        } catch (Exception e) {
        }
    }

    private void jumpToScheme(final Context context, final String url, final String title) {
        // In the background, the home push helper handles the url with only the context; the title
        // is not used on that path.
        if (Preferences.getAppIsBack()) {
            SchemeJumpUtil.goToHomePushUrl(context, url);
        } else {
            final Activity activity = MainApplication.getInstance().getCurrentActivity();

            // With no current activity, the url is posted as an EventBus event for a subscriber to
            // handle.
            if (activity == null) {
                EventBus.getDefault().post(new MessageEvent(48,
                        url));
            } else {
                SchemeJumpUtil.dealSchemeJump(activity, url, "push", title, true);
            }
        }
    }
}
