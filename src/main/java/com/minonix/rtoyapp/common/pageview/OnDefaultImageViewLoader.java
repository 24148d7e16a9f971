package com.minonix.rtoyapp.common.pageview;


public class OnDefaultImageViewLoader {
}
