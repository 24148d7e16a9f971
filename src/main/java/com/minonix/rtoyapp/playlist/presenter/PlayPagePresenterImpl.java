package com.minonix.rtoyapp.playlist.presenter;


public class PlayPagePresenterImpl {
}
