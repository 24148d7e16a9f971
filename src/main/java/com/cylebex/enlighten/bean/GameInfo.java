/*
 * One page of game items plus a total count; the list starts empty, never null.
 */
package com.cylebex.enlighten.bean;

import java.util.ArrayList;
import java.util.List;

public class GameInfo {
    public int total;
    public List<GameItem> list = new ArrayList<>();
}
