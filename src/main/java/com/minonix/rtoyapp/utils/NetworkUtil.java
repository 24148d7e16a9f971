package com.minonix.rtoyapp.utils;


public class NetworkUtil {
}
