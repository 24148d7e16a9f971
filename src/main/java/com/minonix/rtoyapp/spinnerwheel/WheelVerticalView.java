package com.minonix.rtoyapp.spinnerwheel;


public interface WheelVerticalView {
}
