/*
 * Reduces BaseObserver to onSuccess and onFail hooks. onFinish runs after a failure or on
 * completion, but not after each item.
 */
package com.cylebex.enlighten.mvp.base;

import com.cylebex.enlighten.api.ApiException;
import com.cylebex.enlighten.api.BaseResponse;

public abstract class CommonObserver<T extends BaseResponse> extends BaseObserver<T> {

    @Override
    public void doOnError(ApiException e) {
        // onFail runs before onFinish, so the failure is handled before the finishing step.
        onFail(e);
        onFinish();
    }

    @Override
    public void doOnCompleted() {
        onFinish();
    }

    @Override
    public void doOnNext(T t) {
        onSuccess(t);
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFail(com.cylebex.enlighten.api.ApiException e);

    /**
     * Empty by default, so overriding it is optional.
     */
    protected void onFinish(){

    }

}
