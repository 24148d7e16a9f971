/*
 * Implements the family-identity presenter by logging the relation and identity it receives and at
 * once reporting success to the attached view. Nothing else is called, and the Context passed to
 * the constructor is not kept.
 */
package com.minonix.rtoyapp.account.presenter;

import android.content.Context;
import android.util.Log;

import com.minonix.rtoyapp.account.ui.view.IdentityInFamilyActivityView;
import com.minonix.rtoyapp.common.base.BasePresenter;

public class IdentityInFamilyActivityPresenterImpl extends BasePresenter<IdentityInFamilyActivityView>
    implements IdentityInFamilyActivityPresenter {

    public IdentityInFamilyActivityPresenterImpl(Context context) {

    }

    @Override
    public void setIdentityInFamily(String relation, String identity) {
        Log.d("FamilyActivityPresenter","type "+relation + " identity " + identity);
        if(getActivityView() != null) {
            getActivityView().onSetIdentityInFamily(true);
        }
    }
}
