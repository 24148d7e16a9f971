package com.minonix.rtoyapp.spinnerwheel.adapters;


public class AbstractWheelTextAdapter {
}
