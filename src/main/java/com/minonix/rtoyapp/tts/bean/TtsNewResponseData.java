/*
 * Holds a response's list of topics; getTopic gives null until a list is set or parsed in.
 */
package com.minonix.rtoyapp.tts.bean;

import java.util.List;

public class TtsNewResponseData {
    private List<TtsNewResponseTopic> topic;

    public List<TtsNewResponseTopic> getTopic() {
        return topic;
    }

    public void setTopic(List<TtsNewResponseTopic> topic) {
        this.topic = topic;
    }
}
