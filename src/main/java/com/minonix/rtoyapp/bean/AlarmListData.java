/*
 * Serializable wrapper around a list of AlarmEntity, read through its one getter.
 */
package com.minonix.rtoyapp.bean;

import java.io.Serializable;
import java.util.List;

public class AlarmListData implements Serializable {
    private List<AlarmEntity> alarms;

    public List<AlarmEntity> getAlarms() {
        return alarms;
    }
}
