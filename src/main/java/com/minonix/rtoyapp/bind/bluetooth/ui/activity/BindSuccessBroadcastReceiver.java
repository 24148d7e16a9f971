/*
 * Closes the hosting activity when the bind-success broadcast arrives. Only a weak reference to
 * the activity is held. registerReceiver and unregisterReceiver act through that activity and do
 * nothing once it has been collected. Activities create it in onCreate and unregister it in
 * onDestroy.
 */
package com.minonix.rtoyapp.bind.bluetooth.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.ref.WeakReference;

public class BindSuccessBroadcastReceiver extends BroadcastReceiver {
    public static  final String ACTION= "com.minonix.rtoy.jbb.BIND_SUCCESS";
    /**
     * Weak, so a pending receiver does not keep a finished activity in memory.
     */
    private  WeakReference<Activity> activityRef ;
    public BindSuccessBroadcastReceiver(Activity activity){
        this.activityRef = new WeakReference<Activity>(activity) ;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent==null){
            return ;
        }
        // Also skips the broadcast when the activity has already been collected.
        if(activityRef==null||activityRef.get()==null){
            return ;
        }
        if(ACTION.equals(intent.getAction())){
            activityRef.get().finish();
        }
    }

    public void registerReceiver(){
        if(activityRef.get()==null){
            return;
        }
        activityRef.get().registerReceiver(this,new IntentFilter(ACTION));
    }


    public void unregisterReceiver(){
        if(activityRef.get()==null){
            return;
        }
        // Exceptions from unregistering, such as for a receiver that was never registered, are
        // swallowed.
        try {
            activityRef.get().unregisterReceiver(this);
        }catch (Exception e){

        }
    }

}
