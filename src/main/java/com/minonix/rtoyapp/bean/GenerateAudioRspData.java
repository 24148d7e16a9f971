/*
 * Answer to an audio generation request, holding one file text.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class GenerateAudioRspData implements Serializable {
    private String file;

    public String getFile() {
        return file;
    }
}
