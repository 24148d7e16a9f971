package com.minonix.rtoyapp.common.swipelist;


public class SwipeMenuItem {
}
