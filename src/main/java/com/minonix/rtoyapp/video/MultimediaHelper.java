package com.minonix.rtoyapp.video;


public class MultimediaHelper {
}
