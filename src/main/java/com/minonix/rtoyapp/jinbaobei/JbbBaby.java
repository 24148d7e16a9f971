package com.minonix.rtoyapp.jinbaobei;

import java.io.Serializable;

/**
 * A baby of the partner account: name, sex (1 boy, 0 girl), birthday, address, avatar and the
 * serial numbers of the toys it is bound to.
 */
public class JbbBaby implements Serializable {
    private String babyid;
    private String babyname;
    private int sex;
    private String birthday;
    private String address;
    private String avatar;
    private String sn;

    public JbbBaby(String babyname, int sex, String birthday, String address) {
        this.babyname = babyname;
        this.sex = sex;
        this.birthday = birthday;
        this.address = address;
    }

    public String getBabyid() {
        return babyid;
    }

    public String getBabyname() {
        return babyname;
    }

    public int getSex() {
        return sex;
    }

    public boolean isBoy() {
        return sex == 1;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSn() {
        return sn;
    }
}
