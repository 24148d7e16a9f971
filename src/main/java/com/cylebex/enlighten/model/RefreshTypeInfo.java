/*
 * Holds four public string fields, id, refreshType, resID and resName, and prints them with
 * toString.
 */
package com.cylebex.enlighten.model;

public class RefreshTypeInfo {
    public String id;

    public String refreshType;

    public String resID;// 资源 id

    public String resName;

    @Override
    public String toString() {
        // Each value is wrapped in single quotes even when it is null, so an unset id prints as
        // id='null' and is not left out.
        return "RefreshTypeInfo{" +
                "id='" + id + '\'' +
                ", refreshType='" + refreshType + '\'' +
                ", resID='" + resID + '\'' +
                ", resName='" + resName + '\'' +
                '}';
    }
}
