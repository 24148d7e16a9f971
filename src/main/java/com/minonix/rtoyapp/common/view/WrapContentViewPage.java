package com.minonix.rtoyapp.common.view;


public class WrapContentViewPage {
}
