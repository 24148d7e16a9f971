/*
 * Outcome of adding a suggestion: success, or failure with its error code.
 */
package com.minonix.rtoyapp.setting.ui.view;

import com.minonix.rtoyapp.common.base.BaseView;

public interface SuggestView extends BaseView {
    void addSuggestSuccess();

    void addSuggestError(int errorCode);
}
