package com.minonix.rtoyapp.collection.model.historydao;


public class PuddingHistoryCacheDao {
}
