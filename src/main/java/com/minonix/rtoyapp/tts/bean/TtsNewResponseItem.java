/*
 * Plain holder for one entry in a topic's list: name, icon and content strings and an int type,
 * each with a getter and setter. Unset strings stay null and type stays 0.
 */
package com.minonix.rtoyapp.tts.bean;

public class TtsNewResponseItem {

    private String name;
    private int type;
    private String icon;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


}
