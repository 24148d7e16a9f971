/*
 * Carries the data of the reply that TimeTableModel.takeOffCheck parses into this type.
 */
package com.cylebex.enlighten.mvp.model;

public class TakeOffCheckInfo {
    /**
     * 剩余请假次数
     */
    public int remainingLeaveTimes;
}
