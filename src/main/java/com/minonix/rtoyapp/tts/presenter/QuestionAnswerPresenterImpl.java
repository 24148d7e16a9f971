/*
 * Loads pages of question-and-answer entries and deletes entries through a QAManager, passing each
 * outcome to the attached QuestionAnswerActivityView. With a view attached, a load ends in exactly
 * one of three view calls: error, empty, or success with the entries. Each callback first checks
 * for a view and drops the result when there is none.
 */
package com.minonix.rtoyapp.tts.presenter;

import android.content.Context;

import com.minonix.basic.bean.ResultSupport;
import com.minonix.basic.net.ResultListener;
import com.minonix.rtoyapp.CommonResultListener;
import com.minonix.rtoyapp.common.base.BasePresenter;
import com.minonix.rtoyapp.tts.bean.QuestionAnswerList;
import com.minonix.rtoyapp.tts.ui.view.QuestionAnswerActivityView;
import com.minonix.sdk.qa.QAManager;

import java.util.List;

public class QuestionAnswerPresenterImpl extends BasePresenter<QuestionAnswerActivityView>
    implements QuestionAnswerPresenter{

    private QAManager qaManager;

    public QuestionAnswerPresenterImpl(Context context) {
        qaManager = new QAManager(context);
    }

    @Override
    public void getQuestionAnswerList(int pageNum, int limit) {

        // pageNum and limit are passed through unchanged; QAManager decides how pages are
        // numbered.
        qaManager.getQuesionList(pageNum,
                limit, new CommonResultListener() {

                    @Override
                    public void onResultFailed(int errorCode) {
                        if (getActivityView() == null) {
                            return;
                        }
                        QuestionAnswerPresenterImpl.this.getActivityView().getQuestionListError(errorCode);
                    }

                    @Override
                    public void onResultSuccess(Object data) {
                        // The cast assumes the success data is a QuestionAnswerList; any other
                        // type throws ClassCastException here.
                        handleQuestionList((QuestionAnswerList) data);
                    }

                    public void handleQuestionList(QuestionAnswerList qaList) {
                        if (getActivityView() == null) {
                            return;
                        }
                        // A null result, a null list and an empty list all count as empty, so the
                        // success call never receives a null or empty list.
                        if (qaList == null || qaList.getList() == null
                                || qaList.getList().isEmpty()) {
                            QuestionAnswerPresenterImpl.this.getActivityView().getQuestionListEmpty();
                        } else {
                            getActivityView()
                                    .getQuestionListSuccess(qaList.getList());
                        }
                    }
                });

    }

    @Override
    public void deleteQuestionAnswer(List<Integer> id) {
        // The whole id list goes out in one request, and the view hears one success or one error
        // for all of it.
        qaManager.deleteQuestion(id, new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                // Exceptions from either view callback are printed instead of being passed back
                // into the listener.
                try {
                    if (getActivityView() != null) {
                        getActivityView().deleteQuestionSuccess();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorcode, String msg) {
                try {
                    if (getActivityView() != null) {
                        getActivityView().deleteQuestionError(errorcode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
