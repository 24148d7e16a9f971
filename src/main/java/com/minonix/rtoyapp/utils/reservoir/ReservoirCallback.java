package com.minonix.rtoyapp.utils.reservoir;

/**
 * Outcome of an asynchronous Reservoir read or write, on the main thread.
 */
public interface ReservoirCallback<T> {
    void onSuccess(T t);

    void onFailure(Exception e);
}
