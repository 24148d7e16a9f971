package com.minonix.rtoyapp.collection.ui.adapter;


public class PuddingHistoryAdapter {
    public static interface ActivityCallBack {
    }
}
