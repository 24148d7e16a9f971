/*
 * Serializable state of one master: its users, its baby info, ear light, child lock and power
 * switches, battery, volume, online status and Wi-Fi SSID, a moment entry and a nested detail of
 * the same type. Most fields are read-only here, and setters exist only for the few fields that
 * are changed locally.
 */
package com.minonix.rtoyapp.model.data;

import java.io.Serializable;
import java.util.ArrayList;

public class MasterDetail implements Serializable {
    private int homepageConfigFileNameByAge;
    private ArrayList<User> users;
    private BabyInfoData babyinfo;
    private boolean earLightOn;
    private boolean childLockOn;
    private int age;
    private String name;
    private String appId;
    private String id;
    private boolean power;
    private int battery;
    /**
     * Held as a double, while the left menu's onChangeVolume hands DeviceManager an int.
     */
    private double volume;
    /**
     * A nested MasterDetail of the same type, which may be null; serializing the outer object also
     * serializes this chain.
     */
    private MasterDetail detail;
    private boolean used;
    private FamilyDynamicsMomentEntity moment;
    private boolean online;
    private String wifissid;

    public void setHomepageConfigFileNameByAge(int homepageConfigFileNameByAge) {
        this.homepageConfigFileNameByAge = homepageConfigFileNameByAge;
    }

    public ArrayList<User> getUsers() {
        return users;
    }

    /**
     * Stores the given list reference.
     */
    public void setUsers(ArrayList<User> users) {
        this.users = users;
    }

    public BabyInfoData getBabyinfo() {
        return babyinfo;
    }

    public boolean isEarLightOn() {
        return earLightOn;
    }

    public boolean isChildLockOn() {
        return childLockOn;
    }

    public int getAge() {
        return age;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isPower() {
        return power;
    }

    public int getBattery() {
        return battery;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public MasterDetail getDetail() {
        return detail;
    }

    /**
     * Write-only here: there is no getter for used.
     */
    public void setUsed(boolean used) {
        this.used = used;
    }

    public FamilyDynamicsMomentEntity getMoment() {
        return moment;
    }

    public boolean isOnline() {
        return online;
    }

    public String getWifissid() {
        return wifissid;
    }

    public void setBabyinfo(BabyInfoData babyinfo) {
        this.babyinfo = babyinfo;
    }

    public String getAppId() {
        return appId;
    }
}
