/*
 * Declares the presenter contract for choosing a baby: a single call that asks for the list to
 * show.
 */
package com.minonix.rtoyapp.account.presenter;

import com.minonix.rtoyapp.account.ui.view.SelectJbbBabyView;
import com.minonix.rtoyapp.common.base.Presenter;

public interface SelectJbbBabyPresenter extends Presenter<SelectJbbBabyView> {
    void getJbbBaby();
}
