/*
 * Adds and deletes question-and-answer entries through a QAManager and reports each result to the
 * attached QuestionAddActivityView. Calls return at once, and outcomes arrive later in
 * ResultListener callbacks. Each callback drops the result when getActivityView() returns null.
 */
package com.minonix.rtoyapp.tts.presenter;

import android.content.Context;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.rtoyapp.tts.ui.view.QuestionAddActivityView;
import com.minonix.sdk.qa.QAManager;

import java.util.Collections;

public class AddQuestionPresenterImpl  extends BasePresenter<QuestionAddActivityView> implements AddQuestionPresenter{

    private QAManager qaManager;

    public AddQuestionPresenterImpl(Context context) {
        qaManager = new QAManager(context);
    }

    @Override
    public void addQuestion(String and, String question, boolean isOpen, int delayTime) {
        // isOpen false sends -1 whatever delayTime holds; isOpen true with delayTime 3 sends 3.
        int hour = -1;
        if (isOpen) {
            hour = delayTime;
        }
        // The two strings are passed on in the order received: and first, then question.
        qaManager.addQuestion(and, question, hour, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                // An exception thrown by the view's success handler is printed here and does not
                // leave the callback.
                try {
                    if(getActivityView() != null){
                        getActivityView().addQuestionSuccess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorcode, String msg) {
                if(getActivityView() != null){
                    getActivityView().addQuestionError(errorcode);
                }
            }
        });
    }

    @Override
    public void deleteQuestion(int id) {
        // The single id is wrapped in a one-element list, because QAManager deletes by list.
        qaManager.deleteQuestion(Collections.singletonList(id), new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                if (getActivityView() != null) {
                    getActivityView().addQuestionSuccess();
                }
            }

            @Override
            public void onError(int errorcode, String msg) {
                if (getActivityView() != null) {
                    getActivityView().addQuestionError(errorcode);
                }
            }
        });
    }
}
