package com.minonix.rtoyapp;


public class DataCleanManager {
}
