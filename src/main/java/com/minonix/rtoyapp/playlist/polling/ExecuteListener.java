package com.minonix.rtoyapp.playlist.polling;


public class ExecuteListener {
}
