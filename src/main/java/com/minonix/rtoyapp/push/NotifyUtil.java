package com.minonix.rtoyapp.push;


public class NotifyUtil {
}
