/*
 * Filter option as a key and value, with a display name and a mutable checked flag.
 */
package com.cylebex.enlighten.model;

public class GameFilterItem {
    public String key;
    public String value;
    public String nickName;

    public boolean isCheck;
}
