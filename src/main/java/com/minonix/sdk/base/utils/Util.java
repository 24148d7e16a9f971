package com.minonix.sdk.base.utils;


public class Util {
}
