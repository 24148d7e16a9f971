/*
 * Contract a screen implements to hear whether adding a question succeeded or failed with an error
 * code.
 */
package com.minonix.rtoyapp.tts.ui.view;

import com.minonix.rtoyapp.common.base.BaseView;

public interface QuestionAddActivityView extends BaseView {
    void addQuestionSuccess();
    void addQuestionError(int error);
}
