package com.minonix.rtoyapp.playlist.polling;

/**
 * One polling job: asks for the toy's details on each round of the polling broadcast.
 */
public class MasterDetailPollingQueryTask {
    private final ExecuteListener listener;

    public MasterDetailPollingQueryTask(ExecuteListener listener) {
        this.listener = listener;
    }

    public void execute() {
        if (listener != null) {
            listener.execute();
        }
    }
}
