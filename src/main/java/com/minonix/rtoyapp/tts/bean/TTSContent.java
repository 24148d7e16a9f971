/*
 * Mutable text item with an optional id, which can be set after construction.
 */
package com.minonix.rtoyapp.tts.bean;

import java.io.Serializable;

public class TTSContent implements Serializable {
    /**
     * Boxed Long so it can be null; the one-argument constructor leaves it null.
     */
    private Long id;
    private String content;

    public TTSContent(String content) {
        this.content = content;
    }

    public TTSContent(Long id, String content) {
        this.id = id;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
