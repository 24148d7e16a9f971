package com.minonix.rtoyapp.view;


public interface CircleImageView {
}
