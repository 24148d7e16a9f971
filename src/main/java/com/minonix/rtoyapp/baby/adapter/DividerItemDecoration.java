package com.minonix.rtoyapp.baby.adapter;


public class DividerItemDecoration {
}
