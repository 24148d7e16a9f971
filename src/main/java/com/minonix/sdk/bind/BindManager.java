package com.minonix.sdk.bind;


public class BindManager {
}
