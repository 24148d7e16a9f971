/*
 * Serializable login profile: name, phone, user id, avatar and a local avatar file path, plus the
 * account's masters as MasterDetail entries. AutoLogin fills it through Gson from the toy cloud's
 * login answer, and the user id has no setter.
 */
package com.minonix.rtoyapp.model.data;

import java.io.Serializable;
import java.util.List;

public class LoginData implements Serializable {
    private String avatar;
    private String avatarFilePath;
    private String name;
    private String phone;
    private String userId;
    /**
     * Null when the answer has no masters; setMasters stores the given list reference as it is.
     */
    private List<MasterDetail> masters;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarFilePath(String avatarFilePath) {
        this.avatarFilePath = avatarFilePath;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarFilePath() {
        return avatarFilePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserId() {
        return userId;
    }

    public List<MasterDetail> getMasters() {
        return masters;
    }

    public void setMasters(List<MasterDetail> masters) {
        this.masters = masters;
    }
}
