/*
 * Listener for a cut range control: a press, a release with the chosen start and end times and key
 * code, and a click.
 */
package com.cylebex.enlighten.interfaces;

public interface OnCutChangeListener {

    void onCutChangeKeyDown();

    void onCutChangeKeyUp(long startTime, long endTime, int keyCode);

    void onCutClick();
}
