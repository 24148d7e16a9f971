package com.minonix.rtoyapp.tts.bean;

import java.io.Serializable;

public class QuestionAnswer implements Serializable {
    private String question;
    private String response;

    public String getQuestion() {
        return question;
    }

    public String getResponse() {
        return response;
    }
}
