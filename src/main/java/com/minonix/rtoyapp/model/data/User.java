package com.minonix.rtoyapp.model.data;

import java.io.Serializable;

public class User implements Serializable {
    private String userId;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
