package com.minonix.rtoyapp.common.swipelist;


public class SwipeMenuListView {
    public static interface OnMenuItemClickListener {
    }
}
