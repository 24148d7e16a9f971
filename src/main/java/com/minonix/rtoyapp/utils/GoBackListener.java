package com.minonix.rtoyapp.utils;

/**
 * Takes over the action bar's back button of a PlusBaseActivity.
 */
public interface GoBackListener {
    void goBack();
}
