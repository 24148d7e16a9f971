package com.minonix.sdk.video;


public class VideoManager {
}
