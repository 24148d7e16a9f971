package com.minonix.rtoyapp.playlist.ui.other;


public class PlayUtil {
}
