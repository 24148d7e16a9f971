/*
 * Callbacks a question-and-answer screen receives after deleting a question or loading the list,
 * with empty lists reported separately from errors.
 */
package com.minonix.rtoyapp.tts.ui.view;

import com.minonix.rtoyapp.common.base.BaseView;
import com.minonix.rtoyapp.tts.bean.QuestionAnswer;

import java.util.List;

public interface QuestionAnswerActivityView extends BaseView {
    void deleteQuestionSuccess();
    void deleteQuestionError(int error);
    void getQuestionListSuccess(List<QuestionAnswer> list);
    void getQuestionListError(int error);
    void getQuestionListEmpty();
}
