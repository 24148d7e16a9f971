package com.cylebex.enlighten.model;

/**
 * 播放流程的事件通知
 */
public class PlayModeEvent {

}
