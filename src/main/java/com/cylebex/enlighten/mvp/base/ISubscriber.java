/*
 * Hooks that BaseObserver calls for each item, for normalized ApiException errors, and on
 * completion.
 */
package com.cylebex.enlighten.mvp.base;

import com.cylebex.enlighten.api.BaseResponse;

public interface ISubscriber<T extends BaseResponse> {
    void doOnError(com.cylebex.enlighten.api.ApiException e);

    void doOnNext(T t);

    void doOnCompleted();
}
