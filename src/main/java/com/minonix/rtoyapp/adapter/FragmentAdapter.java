package com.minonix.rtoyapp.adapter;


public class FragmentAdapter {
}
