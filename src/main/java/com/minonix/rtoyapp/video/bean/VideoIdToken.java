package com.minonix.rtoyapp.video.bean;

import java.io.Serializable;

public class VideoIdToken implements Serializable {



}
