package com.minonix.rtoyapp;


public class MasterStateManager {
}
