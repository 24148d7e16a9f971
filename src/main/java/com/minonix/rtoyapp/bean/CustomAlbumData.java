package com.minonix.rtoyapp.bean;

import java.io.Serializable;

public class CustomAlbumData implements Serializable {


}
