/*
 * Course entry with pid, namespace, name, img, url and a bought flag; it has no logic.
 */
package com.cylebex.enlighten.bean;

public class ParentCollegeCourseInfo {

    public String pid;
    public String namespace;
    public String name;
    public String img;
    public String url;
    public boolean bought;
}
