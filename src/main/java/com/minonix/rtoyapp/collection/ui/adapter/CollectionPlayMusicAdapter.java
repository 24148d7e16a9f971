package com.minonix.rtoyapp.collection.ui.adapter;


public class CollectionPlayMusicAdapter {
}
