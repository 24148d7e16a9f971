package com.minonix.sdk.qa;

import android.content.Context;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.ToyCloud;
import com.minonix.rtoyapp.tts.bean.QuestionAnswerList;
import java.util.List;

// Stand-in for the toy SDK's question-and-answer manager: account and list requests go to the toy host (ToyCloud.post);
// the rest needs the toy device or its cloud and fails through the caller's listener (ToyCloud.fail).
public class QAManager {
    private final Context context;

    public QAManager(Context context) {
        this.context = context;
    }

    public void addQuestion(String question, String answer, int delayHour, ResultListener listener) {
        ToyCloud.post(context, "qa/add", null, listener, "question", question, "response", answer, "delay", delayHour);
    }

    public void getQuesionList(int page, int limit, ResultListener listener) {
        ToyCloud.post(context, "qa/list", QuestionAnswerList.class, listener, "page", page, "limit", limit);
    }

    public void deleteQuestion(List<Integer> ids, ResultListener listener) {
        ToyCloud.post(context, "qa/delete", null, listener, "ids", ids);
    }
}
