/*
 * Receives the result of an authentication request through AuthCallbacks, stores the outcome in
 * AuthState.currentStatus, and forwards it with two measured durations to the AuthReporter
 * singleton.
 */
package auth.callback;

import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.listener.AuthCallbacks;

import common.AuthState;
import network.AuthLog;

public class AuthResultListener implements AuthCallbacks {
    @Override
    public void authFailed(int type, int networkInfo, String message, String requestId, int code, String method, long upStartTime, long networkStartTime, long callbackTime){
        // Unlike the success path, the failure report gets the formatted result instead of the raw
        // message.
        String result = AuthLog.formatMessage(networkInfo, requestId, message);
        // Both durations are the current SystemClock.uptimeMillis() minus a passed timestamp, so
        // those timestamps must come from the same clock. For example, with callbackTime 1000 and
        // a current time of 1250, allcost is 250 ms.
        long allcost = SystemClock.uptimeMillis() - callbackTime;
        long networkCost = SystemClock.uptimeMillis() - networkStartTime;
        AuthState.currentStatus.set(AuthState.failedStatus);
        AuthReporter.getInstance().report(type, networkInfo, result, requestId, method, 11, AuthState.failedStatus, upStartTime, networkCost, allcost);
    }
    @Override
    public  void authSuccessed(int type, int networkInfo, String message, String requestId, int code, String method, long upStartTime, long networkStartTime, long callbackTime){
        long allcost = SystemClock.uptimeMillis() - callbackTime;
        long networkCost = SystemClock.uptimeMillis() - networkStartTime;
        AuthState.currentStatus.set(AuthState.successStatus);
        AuthReporter.getInstance().report(type, networkInfo, message, requestId, method, 11, AuthState.successStatus, upStartTime, networkCost, allcost);
    }
}
