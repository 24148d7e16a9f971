package com.minonix.rtoyapp.spinnerwheel;


public class AbstractWheel {
}
