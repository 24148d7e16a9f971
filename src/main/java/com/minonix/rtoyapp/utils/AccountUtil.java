package com.minonix.rtoyapp.utils;


public class AccountUtil {
}
