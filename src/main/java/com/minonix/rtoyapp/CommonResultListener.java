package com.minonix.rtoyapp;


public class CommonResultListener<T> {
}
