package com.cylebex.enlighten.album;

/**
 * The album pages' event: the position the media preview (activity/me/record/MediaPreviewActivity)
 * posts when it closes.
 */
public class MessageEvent {
    public final int position;

    public MessageEvent(int position) {
        this.position = position;
    }
}
