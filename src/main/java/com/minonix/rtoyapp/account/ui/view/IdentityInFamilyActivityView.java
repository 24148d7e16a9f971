/*
 * One callback telling whether saving the family identity succeeded.
 */
package com.minonix.rtoyapp.account.ui.view;

import com.minonix.rtoyapp.common.base.BaseView;

public interface IdentityInFamilyActivityView extends BaseView {
    void onSetIdentityInFamily(boolean success);
}
