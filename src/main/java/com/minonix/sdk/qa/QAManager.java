package com.minonix.sdk.qa;

import android.content.Context;
import com.minonix.basic.net.ResultListener;
import com.minonix.sdk.ToyCloud;
import java.util.List;

// Stand-in for the toy SDK's question-and-answer manager: the toy cloud is not rebuilt, so each request fails through
// the listener the caller registered (ToyCloud.fail).
public class QAManager {
    private final Context context;

    public QAManager(Context context) {
        this.context = context;
    }

    public void addQuestion(String question, String answer, int delayHour, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void getQuesionList(int page, int limit, ResultListener listener) {
        ToyCloud.fail(listener);
    }

    public void deleteQuestion(List<Integer> ids, ResultListener listener) {
        ToyCloud.fail(listener);
    }
}
