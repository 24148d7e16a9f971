/*
 * Declares the one action the suggestion screen's presenter offers: sending a suggestion text
 * together with a contact.
 */
package com.minonix.rtoyapp.setting.presenter;

import com.minonix.rtoyapp.common.base.Presenter;
import com.minonix.rtoyapp.setting.ui.view.SuggestView;

public interface SuggestPresenter extends Presenter<SuggestView> {
    void addSuggestInfo(String content, String contact);
}
