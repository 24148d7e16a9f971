/*
 * RxJava subscriber base that forwards items and completion to the ISubscriber hooks and turns
 * errors into an ApiException before calling doOnError. Network failures become code 103 without a
 * bug report. Other errors are reported first. Server codes 401 and 402 go to token expiry
 * handling instead of doOnError.
 */
package com.cylebex.enlighten.mvp.base;

import androidx.annotation.NonNull;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;
import com.cylebex.enlighten.exception.CylebexException;
import com.cylebex.enlighten.util.BugReportUtilsKt;
import com.cylebex.enlighten.util.ExceptionUtils;
import com.cylebex.enlighten.util.KtxKt;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import rx.Subscriber;

public abstract class BaseObserver<T extends BaseResponse> extends Subscriber<T> implements ISubscriber<T> {

    @Override
    public void onNext(@NonNull T t) {
        doOnNext(t);
    }

    @Override
    public void onCompleted() {
        doOnCompleted();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
        // Connection, timeout and unknown host failures all map to code 103 with a network error
        // message, and nothing is sent to the bug report.
        if (e instanceof ConnectException ||
                e instanceof SocketTimeoutException
                || e instanceof TimeoutException ||
                e instanceof UnknownHostException) {
            doOnError(new ApiException(103, "网络错误"));
        } else if (e instanceof ApiException) {
            // The report happens before the code check, so codes 401 and 402 are reported too.
            BugReportUtilsKt.reportError(MainApplication.getInstance().getApplicationContext(), new CylebexException(((ApiException) e).code, ((ApiException) e).msg));
            // Token expiry codes skip doOnError, so subclass failure and finish hooks do not run
            // for them.
            if (((ApiException) e).code == 401 || ((ApiException) e).code == 402) {
                KtxKt.onNetTokenExpire();
            } else {
                doOnError((ApiException) e);
            }
        } else if (e instanceof NullPointerException) {
            BugReportUtilsKt.reportError(MainApplication.getInstance().getApplicationContext(), ExceptionUtils.getStackTrace(e));
            doOnError(new ApiException(104, "error: " + e));
        } else {
            BugReportUtilsKt.reportError(MainApplication.getInstance().getApplicationContext(), ExceptionUtils.getStackTrace(e));
            doOnError(new ApiException(102, "error：" + e));
        }
    }
}
