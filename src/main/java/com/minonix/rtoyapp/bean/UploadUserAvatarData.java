/*
 * Serializable, read-only holder of three avatar image strings (img, thumb and large). Each one is
 * null unless deserialization sets it.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class UploadUserAvatarData implements Serializable {
    private String img;
    private String thumb;
    private String large;

    public String getImg() {
        return img;
    }

    public String getThumb() {
        return thumb;
    }

    public String getLarge() {
        return large;
    }
}
