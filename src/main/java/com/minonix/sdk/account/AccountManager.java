package com.minonix.sdk.account;


public class AccountManager {
    public static class BabyMessage {
    }
}
