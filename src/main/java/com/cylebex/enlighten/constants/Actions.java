/*
 * Action names: the platform's volume-change broadcast, plus stop, next and previous actions under
 * the app's package prefix.
 */
package com.cylebex.enlighten.constants;

public interface Actions {
    String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    String ACTION_STOP = "com.cylebex.enlighten.ACTION_STOP";
    String ACTION_NEXT = "com.cylebex.enlighten.ACTION_NEXT";
    String ACTION_PREVIOUS = "com.cylebex.enlighten.ACTION_PREVIOUS";
}
