/*
 * Watches a content URI for changes and, on each change, reads the newest unread inbox SMS; if it
 * is newer than the last one handled, contains the keyword and matches the regex, the first match
 * goes to the callback. The four-argument constructor supplies context, keyword, regex and
 * callback, while the Handler-only one leaves them null so onChange returns at once. The observer
 * must be registered with a content resolver for onChange to fire.
 */
package com.minonix.appcommon.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.minonix.appcommon.util.AppCommonUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoGetCaptchaObserver extends ContentObserver {
    
    private Context          context  = null;
    private String           keyword  = null;
    private String           regex    = null;
    private AutoCaptchaCallback callback = null;
    
    public AutoGetCaptchaObserver(Context c, String k, String r, AutoCaptchaCallback cb) {
        // new Handler() binds to the calling thread's Looper, so this constructor must run on a
        // thread that has one, and onChange is delivered on that thread.
        super(new Handler());
        context = c;
        keyword = k;
        regex = r;
        callback = cb;
    }
    
    public AutoGetCaptchaObserver(Handler handler) {
        super(handler);
    }
    
    /** 记录上次收到的验证码短信的_id(数据库自动生成，用于区别多条短信) */
    private int lastSmsId = -1;

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        
        // Returns quietly when any of the four settings is missing, which is always so for an
        // instance built with the Handler-only constructor.
        if(context == null || TextUtils.isEmpty(keyword) || TextUtils.isEmpty(regex) || callback == null) {
            return;
        }
        Cursor cursor = null;
        try {
            // Only unread rows, newest date first, so the first row is the latest unread SMS and
            // older unread rows are ignored.
            cursor = context.getContentResolver().query(
                    Uri.parse("content://sms/inbox"), new String[] { "_id",
                            "body", "read", "date", "address" }, "read=?",
                    new String[] { "0" }, "date desc");
            if (cursor == null) {
                return;
            }
            // 如果无未读短信，直接返回
            if (!cursor.moveToFirst()) {
                return;
            }
            
           
            // 获取验证码短信的_id(数据库自动生成，用于区别多条短信)的索引 
            int idIndex = cursor.getColumnIndex("_id");
            
            int smsId = cursor.getInt(idIndex);
            // 如果短信为未读模式且为新短信 
            if (lastSmsId < smsId) {
                // The id is recorded before the body is checked, so a message that fails the
                // keyword or regex test is not examined again: lastSmsId -1, smsId 120 sets it to
                // 120, and a second notification for row 120 sees 120 < 120 false and skips it.
                lastSmsId = smsId;
                // 获得未读短信内容
                String smsBody = cursor.getString(cursor
                        .getColumnIndex("body"));
                String smsAddress = cursor.getString(cursor
                        .getColumnIndex("address"));
                if(!TextUtils.isEmpty(smsBody) && smsBody.contains(keyword)){
                    // find() takes the first match anywhere in the body, so for regex \d{6} and
                    // body "code 123456" the callback gets "123456".
                    Pattern pattern = Pattern.compile(regex);
                    Matcher mather = pattern.matcher(smsBody);
                    String captcha = null;
                    if(mather.find()) {
                        captcha = mather.group();
                        if(captcha != null) {
                            callback.onReturnCaptcha(captcha);
                        }
                    }
                    
                }
            }
        }

        catch (Exception e) {
            // Any query or pattern error, such as a malformed regex, is printed and swallowed, so
            // the callback is simply not called.
            e.printStackTrace();
        } finally {
           // Runs on every exit path, including the early returns.
           AppCommonUtil.closeCursor(cursor);
        }
    }
    
    public final static String SMS_URI = "content://sms/";

    public interface AutoCaptchaCallback {
        void onReturnCaptcha(String captcha);
    }
}
