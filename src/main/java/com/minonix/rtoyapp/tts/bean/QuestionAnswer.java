/*
 * A question and answer record with only getters. Being Serializable is what lets
 * QuestionAddActivity pass it as an Intent extra.
 */
package com.minonix.rtoyapp.tts.bean;

import java.io.Serializable;

public class QuestionAnswer implements Serializable {
    private int id;
    private String question;
    private String response;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    private int delay = -1;

    /**
     * Hours the toy waits before answering; -1 for no delay.
     */
    public int getDelay() {
        return delay;
    }

    public String getResponse() {
        return response;
    }
}
