package com.minonix.rtoyapp.alarm;


public class AlarmUtils {
}
