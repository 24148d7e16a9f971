/*
 * Game page: a total count plus a game list that starts empty, not null.
 */
package com.cylebex.enlighten.model;

import java.util.ArrayList;
import java.util.List;

public class GameInfo {
    public int total;
    public List<GameItem> list = new ArrayList<>();
}
