/*
 * Delivers the album folder list through a single callback.
 */
package com.cylebex.enlighten.album.data;

import com.cylebex.enlighten.album.Folder;

import java.util.ArrayList;

/**
 * 相册数据回调
 */
public interface DataCallback {

    void onData(ArrayList<Folder> folders);

}
