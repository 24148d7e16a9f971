/*
 * Serializable user listed under a master: id, name, avatar and a manager flag; only the avatar
 * has a setter.
 */
package com.minonix.rtoyapp.model.data;

import java.io.Serializable;

public class User implements Serializable {
    private String userId;
    private String avatar;
    private String name;
    private boolean manager;

    public String getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public boolean isManager() {
        return manager;
    }
}
