/*
 * Filter option holding a key/value pair, a display nickname and a checked flag.
 */
package com.cylebex.enlighten.bean;

public class GameFilterItem {
    public String key;
    public String value;
    public String nickName;

    public boolean isCheck;
}
