package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class CustomAlbumEntity implements Serializable {



}
