package com.minonix.rtoyapp.baby.adapter;


public interface DeviceAlbumAdapter {
    public interface ItemClickListener {
    }
}
