/*
 * Sends a suggestion and a contact through an AccountManager built from the given context, then
 * reports the outcome to the attached SuggestView, either as success or as an error code.
 */
package com.minonix.rtoyapp.setting.presenter;

import android.content.Context;

import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.sdk.account.AccountManager;
import com.minonix.rtoyapp.setting.ui.view.SuggestView;

/**
 * Sends the user's suggestion through the toy SDK account service.
 */
public class SuggestPresenterImpl extends BasePresenter<SuggestView> implements SuggestPresenter {

    private final AccountManager accountManager;

    public SuggestPresenterImpl(Context context) {
        accountManager = new AccountManager(context);
    }


    @Override
    public void addSuggestInfo(String content, String contact) {
        accountManager.addSuggest(content, contact, new CommonResultListener<Object>() {
            @Override
            public void onResultSuccess(Object data) {
                // The view is fetched and null-checked in each callback, so a result that arrives
                // while no view is attached is dropped instead of throwing.
                if (getActivityView() != null) {
                    getActivityView().addSuggestSuccess();
                }
            }

            @Override
            public void onResultFailed(int errorCode) {
                if (getActivityView() != null) {
                    getActivityView().addSuggestError(errorCode);
                }
            }
        });
    }
}
