package com.minonix.rtoyapp;


public class AppConfig {
}
