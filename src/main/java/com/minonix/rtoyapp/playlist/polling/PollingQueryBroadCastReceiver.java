package com.minonix.rtoyapp.playlist.polling;


public class PollingQueryBroadCastReceiver {
}
