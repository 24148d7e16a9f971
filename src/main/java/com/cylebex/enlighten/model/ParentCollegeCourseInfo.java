/*
 * Course card data: id, name, image, link, bought flag and namespace.
 */
package com.cylebex.enlighten.model;

public class ParentCollegeCourseInfo {

    public String pid;
    public String name;
    public String img;
    public String url;
    public boolean bought;
    public String namespace; // 课程的命名空间
}
