// Stand-in for the Lebo (hpplay) cast SDK (not served by the registry): only the members this app calls.
package com.hpplay.sdk.source.api;

/**
 * What to play on the screen: the media type (102 is video), its url and where to start.
 */
public class LelinkPlayerInfo {
    private int type;
    private String url;
    private int startPosition;

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }
}
