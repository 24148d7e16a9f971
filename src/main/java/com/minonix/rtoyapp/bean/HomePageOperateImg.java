/*
 * One operation image, read-only: width and height, picture text, an OperationType for a native
 * page and a url.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class HomePageOperateImg implements Serializable {
    private int width;
    private int height;
    private String pic;
    private OperationType nativePage;
    private String url;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getPic() {
        return pic;
    }

    public OperationType getNativePage() {
        return nativePage;
    }

    public String getUrl() {
        return url;
    }
}
