package com.minonix.rtoyapp.playlist.polling;

/**
 * The work a polling task does on each round.
 */
public interface ExecuteListener {
    void execute();
}
