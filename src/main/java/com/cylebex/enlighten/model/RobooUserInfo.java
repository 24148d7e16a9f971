/*
 * Holds a user id, a token, a ua string and a list of babies, each baby with a list of sn strings.
 * Both lists start empty, not null.
 */
package com.cylebex.enlighten.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RobooUserInfo implements Serializable {

    public String uid;
    public String token;
    public String ua;
    public List<BabyInfo> babies = new ArrayList<>();

    @Override
    public String toString() {
        // babies prints through List.toString, which calls BabyInfo.toString for each entry, so
        // the token and every baby end up in one string.
        return "RobooUserInfo{" +
                "uid='" + uid + '\'' +
                ", token='" + token + '\'' +
                ", ua='" + ua + '\'' +
                ", babies=" + babies +
                '}';
    }

    public static class BabyInfo implements Serializable {

        public List<String> sn = new ArrayList<>();
        public String avatar;
        public String babyId;
        public String nickName;
        public String birthday;
        public String sex;

        @Override
        public String toString() {
            // sn is a list but is quoted like a string, so two entries print as sn='[a, b]'.
            return "BabyInfo{" +
                    "sn='" + sn + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", babyId='" + babyId + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", birthday='" + birthday + '\'' +
                    ", sex='" + sex + '\'' +
                    '}';
        }
    }
}
