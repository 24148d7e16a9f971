package com.minonix.rtoyapp.adapter;


public class BasePagerAdapter<T> {
}
