package com.minonix.rtoyapp.collection.model.dao;


public class CollectionPlayMusicManager {
}
