package com.minonix.appcommon.util;


public class MD5Util {
}
