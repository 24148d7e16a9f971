/*
 * Holds an age string, a baby name and a list of game items.
 */
package com.cylebex.enlighten.model;

import com.cylebex.enlighten.bean.GameItem;

import java.util.List;

public class MainGameInfo {
    public String age;
    public String babyName;
    public List<GameItem> list;
}
