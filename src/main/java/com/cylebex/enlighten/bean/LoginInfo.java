/*
 * Groups login tokens and user data; babyBirthday is a primitive long, so absent reads 0, not
 * null.
 */
package com.cylebex.enlighten.bean;

import java.util.List;

public class LoginInfo {
    public String authToken;
    public String stepToken;
    public List<PersonInfo.BabyInfo> babies;
    public String mobile;
    public String nickname;
    public long babyBirthday;
    public PersonInfo user;
}
