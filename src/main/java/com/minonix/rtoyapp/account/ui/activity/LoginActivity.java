package com.minonix.rtoyapp.account.ui.activity;


public class LoginActivity {
}
