package com.minonix.rtoyapp.jinbaobei;


public class JbbBaby {
}
