/*
 * Player view actions: next and previous track, seeking back and forward, mode change, and
 * switching among pager, list and page displays.
 */
package com.cylebex.enlighten.mvp.base;

public interface BaseMusicView {
    void next();

    void prev();

    void backForward();

    void fastForward();

    void changeMode();

    void showViewPager();

    void showList();

    void showPage();
}
