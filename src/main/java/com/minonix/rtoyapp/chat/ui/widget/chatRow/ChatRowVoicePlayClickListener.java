/*
 * The static player and message id are shared by all instances, so any listener can stop what
 * another started. A click first stops the current clip, then plays the clicked message unless it
 * was the one playing, so a second tap acts as stop. Prepare runs synchronously on the calling
 * thread.
 */
package com.minonix.rtoyapp.chat.ui.widget.chatRow;

import android.media.MediaPlayer;
import android.view.View;

import com.minonix.rtoyapp.chat.model.ChatMessage;

import java.io.IOException;

/**
 * Plays a voice message when its row is tapped; only one voice message plays at a time, and a tap
 * on the playing one stops it.
 */
public class ChatRowVoicePlayClickListener implements View.OnClickListener {
    /**
     * At most one MediaPlayer lives at a time; stopCurrentMsg releases and clears it together with
     * the id.
     */
    private static MediaPlayer currentPlayer;
    private static String currentMsgId;

    private final ChatMessage message;

    public ChatRowVoicePlayClickListener(ChatMessage message) {
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // Checked before stopping, because stopping clears currentMsgId.
        boolean same = message.getMsgId().equals(currentMsgId);
        stopCurrentMsg();
        // A message with no file path stops the current clip and plays nothing.
        if (same || message.getFilePath() == null) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(message.getFilePath());
            // Synchronous prepare blocks until the file is ready to play.
            player.prepare();
        } catch (IOException e) {
            player.release();
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releasing on completion also clears the id, so the next tap on that message
                // plays it again.
                stopCurrentMsg();
            }
        });
        currentPlayer = player;
        currentMsgId = message.getMsgId();
        player.start();
    }

    /**
     * Public and static so callers with no listener instance can stop playback.
     */
    public static void stopCurrentMsg() {
        if (currentPlayer != null) {
            currentPlayer.release();
            currentPlayer = null;
        }
        currentMsgId = null;
    }
}
