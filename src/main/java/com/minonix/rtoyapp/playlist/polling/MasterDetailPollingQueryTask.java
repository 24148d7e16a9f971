package com.minonix.rtoyapp.playlist.polling;


public class MasterDetailPollingQueryTask {
}
