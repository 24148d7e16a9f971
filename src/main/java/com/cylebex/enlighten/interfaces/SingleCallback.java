/*
 * Generic callback that passes two typed values back to the caller in one call.
 */
package com.cylebex.enlighten.interfaces;

public interface SingleCallback<T, V> {
    void onSingleCallback(T t, V v);
}
