/*
 * Serializable alarm record: id, type, timer, repeat text, name, status, extra text and an on
 * flag. id, status and on have no setters.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class AlarmEntity implements Serializable {
    private int id;
    private int type;
    private int timer;
    private String repeat;
    private String name;
    private int status;
    private String extra;
    private boolean on;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTimer() {
        return timer;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isOn() {
        return on;
    }

    /**
     * Takes every value of the other alarm.
     */
    public void copyValues(AlarmEntity other) {
        // Assigns field by field, so the two alarms then share the same String objects. A null
        // other throws NullPointerException. Within this class it is the only way to change id,
        // status and on after creation.
        id = other.id;
        type = other.type;
        timer = other.timer;
        repeat = other.repeat;
        name = other.name;
        status = other.status;
        extra = other.extra;
        on = other.on;
    }
}
