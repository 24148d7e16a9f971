/*
 * One topic of a response: a name, a background image, a title image and its list of entries. Gson
 * annotations map the JSON keys onto fields whose names differ from them.
 */
package com.minonix.rtoyapp.tts.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TtsNewResponseTopic {

    private String name;

    /**
     * Bound to the JSON key bgimg for both reading and writing.
     */
    @SerializedName("bgimg")
    private String itemBg;

    private List<TtsNewResponseItem> list;

    /**
     * Written out as titleImage. Parsing accepts titleImage or titimg, and when both appear, the
     * one Gson reads last wins.
     */
    @SerializedName(value = "titleImage", alternate = {"titimg"})
    private String titleImage;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItemBg() {
        return itemBg;
    }

    public void setItemBg(String itemBg) {
        this.itemBg = itemBg;
    }

    public List<TtsNewResponseItem> getList() {
        return list;
    }

    public void setList(List<TtsNewResponseItem> list) {
        this.list = list;
    }

    /**
     * getTitimg and setTitimg read and write titleImage. Gson uses the field's serialized names, not these
     * accessors.
     */
    public String getTitimg() {
        return titleImage;
    }

    public void setTitimg(String titimg) {
        this.titleImage = titimg;
    }

}
