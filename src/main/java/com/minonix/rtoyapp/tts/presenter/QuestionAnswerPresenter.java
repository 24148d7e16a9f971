/*
 * Contract for fetching one page of question-and-answer entries by page number and size, and for
 * deleting several entries by id.
 */
package com.minonix.rtoyapp.tts.presenter;

import com.minonix.rtoyapp.common.base.Presenter;
import com.minonix.rtoyapp.tts.ui.view.QuestionAnswerActivityView;

import java.util.List;

public interface  QuestionAnswerPresenter extends Presenter<QuestionAnswerActivityView>{

    void getQuestionAnswerList(int pageNum,int limit);
    void deleteQuestionAnswer(List<Integer> id);
}
