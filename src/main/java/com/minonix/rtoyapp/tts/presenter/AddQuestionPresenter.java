package com.minonix.rtoyapp.tts.presenter;

import com.minonix.rtoyapp.common.base.Presenter;
import com.minonix.rtoyapp.tts.ui.view.QuestionAddActivityView;

public interface  AddQuestionPresenter extends Presenter<QuestionAddActivityView>{

    /**
     * The implementation sends -1 instead of delayHour when hasDelay is false.
     */
    void addQuestion(String question, String answer, boolean hasDelay, int delayHour);

    /**
     * Deletes the question with this id (the one an edit replaces); the view hears of it as of an add.
     */
    void deleteQuestion(int id);
}
