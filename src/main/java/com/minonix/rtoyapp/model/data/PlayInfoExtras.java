/*
 * Serializable wrapper whose single field is the PlayInfoContent described.
 */
package com.minonix.rtoyapp.model.data;

import java.io.Serializable;

public class PlayInfoExtras implements Serializable {
    private PlayInfoContent content;

    public PlayInfoContent getContent() {
        return content;
    }
}
