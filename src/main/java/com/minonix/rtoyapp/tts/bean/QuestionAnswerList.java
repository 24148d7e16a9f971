/*
 * Serializable wrapper whose only content is a list of QuestionAnswer records.
 */
package com.minonix.rtoyapp.tts.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionAnswerList implements Serializable {
    private List<QuestionAnswer> list;

    public List<QuestionAnswer> getList() {
        return list;
    }
}
