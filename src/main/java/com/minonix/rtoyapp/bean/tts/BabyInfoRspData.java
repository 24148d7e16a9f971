/*
 * Serializable, read-only holder of a baby's id, nickname, birthday and sex, all as strings.
 * Nothing here parses birthday or sex, and unset fields stay null.
 */
package com.minonix.rtoyapp.bean.tts;

import java.io.Serializable;

public class BabyInfoRspData implements Serializable {
    private String babyId;
    private String nickname;
    private String birthday;
    private String sex;

    public String getBabyId() {
        return babyId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSex() {
        return sex;
    }
}
