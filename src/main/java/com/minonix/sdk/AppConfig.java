package com.minonix.sdk;


public class AppConfig {
}
