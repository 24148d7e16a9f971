package com.minonix.sdk.account;


public class LoginManager {
}
