package com.minonix.appcommon.util;


public class AppCommonUtil {
}
