package com.minonix.rtoyapp.common.slidingmenu;


public class SlidingFragmentActivity {
}
