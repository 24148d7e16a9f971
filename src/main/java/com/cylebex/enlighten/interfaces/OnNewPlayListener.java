/*
 * Single-method callback, play, with no arguments and no result.
 */
package com.cylebex.enlighten.interfaces;

public interface OnNewPlayListener {
    void play();
}
