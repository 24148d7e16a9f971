/*
 * Serializable baby profile (id, mcid, nickname, birthday, sex, age, image, week class item and
 * tips) with a check that matches it against a JbbBaby on everything except the id.
 */
package com.minonix.rtoyapp.model.data;

import android.text.TextUtils;
import com.minonix.rtoyapp.bean.HomePageCateItem;
import com.minonix.rtoyapp.jinbaobei.JbbBaby;

import java.io.Serializable;

public class BabyInfoData implements Serializable {
    private String babyId;
    private String mcid;
    private String nickname;
    private String birthday;
    /**
     * Sex is kept as text; isInfoSameWithoutId compares it case-insensitively with "boy" or
     * "girl".
     */
    private String sex;
    private String age;
    private String img;
    private HomePageCateItem weekClass;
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

    public HomePageCateItem getWeekClass() {
        return weekClass;
    }

    public String getTips() {
        return tips;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setWeekClass(HomePageCateItem weekClass) {
        this.weekClass = weekClass;
    }

    /**
     * True when name, sex and birthday match the given baby (sex 1 is a boy).
     */
    public boolean isInfoSameWithoutId(JbbBaby baby) {
        // A null baby never matches.
        if (baby == null) {
            return false;
        }
        // Only sex 1 maps to "boy"; 0 and any other value map to "girl".
        String babySex = baby.getSex() == 1 ? "boy" : "girl";
        // Two null nicknames or birthdays count as equal, but a null sex never matches. Example:
        // nickname "Mia", birthday "2019-05-01" and sex "Boy" against a baby with the same name
        // and birthday and sex 1 gives "boy".equalsIgnoreCase("Boy"), which is true. Address and
        // avatar are not compared.
        return TextUtils.equals(nickname, baby.getBabyname()) && TextUtils.equals(birthday, baby.getBirthday())
                && babySex.equalsIgnoreCase(sex);
    }
}
