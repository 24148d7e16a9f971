/*
 * Declares the presenter contract for the family-identity screen: one call taking a relation and
 * an avatar string.
 */
package com.minonix.rtoyapp.account.presenter;

import com.minonix.rtoyapp.account.ui.view.IdentityInFamilyActivityView;
import com.minonix.rtoyapp.common.base.Presenter;

public interface IdentityInFamilyActivityPresenter extends Presenter<IdentityInFamilyActivityView> {
    void setIdentityInFamily(String relation, String avatar);
}
