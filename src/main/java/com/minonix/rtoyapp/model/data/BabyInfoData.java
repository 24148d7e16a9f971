package com.minonix.rtoyapp.model.data;

import java.io.Serializable;

public class BabyInfoData implements Serializable {
    private String babyId;
    private String mcid;
    private String nickname;
    private String birthday;
    private String sex;
    private String age;
    private String img;
    private String weekClass;
    private String tips;

    public String getBabyId() {
        return babyId;
    }

    public void setBabyId(String babyId) {
        this.babyId = babyId;
    }

    public void setMcid(String mcid) {
        this.mcid = mcid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getWeekClass() {
        return weekClass;
    }

    public String getTips() {
        return tips;
    }
}
// OTHERS: method isInfoSameWithoutId(JbbBaby)
