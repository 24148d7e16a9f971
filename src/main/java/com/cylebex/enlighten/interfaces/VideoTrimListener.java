/*
 * Reports the start of a video trim, its finish with the resulting URL, and its cancellation.
 */
package com.cylebex.enlighten.interfaces;

public interface VideoTrimListener {
    void onStartTrim();
    void onFinishTrim(String url);
    void onCancel();
}
