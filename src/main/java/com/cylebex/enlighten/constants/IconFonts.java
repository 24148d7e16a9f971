/*
 * Shared constants for music playback icons, each a single escaped icon-font character; interface
 * fields are implicitly public static final.
 */
package com.cylebex.enlighten.constants;

public interface IconFonts {
    String MUSIC_PLAY_SINGLE = "\ue60f";
    String MUSIC_PLAY_SHUFFLE = "\ue60e";
    String MUSIC_PLAY_LOOP = "\ue605";
    String MUSIC_PLAY_PAUSE = "\ue60b";
    String MUSIC_PLAY_PLAYING = "\ue60d";
}
