/*
 * Three flags stored as given; nothing here derives one from another.
 */
package com.cylebex.enlighten.model;

public class PassInfo {

    public boolean contract; // 是否签约
    public boolean hasPass; // 是否购买通行证
    public boolean centersUsePass; // 中心是否使用通行证
}
