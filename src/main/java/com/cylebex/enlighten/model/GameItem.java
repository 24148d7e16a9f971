/*
 * Fields for one game in a list; label starts as an empty list, so it is not null until
 * reassigned.
 */
package com.cylebex.enlighten.model;

import java.util.ArrayList;
import java.util.List;

public class GameItem {
    public String _id;
    public String name;
    public String des;
    public String cover;
    public int isRead;
    public int age;
    public List<String> label = new ArrayList<>();
}
