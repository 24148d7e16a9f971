package com.cylebex.enlighten.util;

import com.cylebex.common.utils.IconFonts;
import com.cylebex.enlighten.exoplayer2.AudioController;
import com.cylebex.enlighten.play.PlayModeEnum;

/**
 * Maps state to the icon-font glyph that shows it.
 */
public class IconFontsParser {

    /**
     * @return the glyph of the play mode currently in use
     */
    public static String parsePlayMode() {
        switch (PlayModeEnum.valueOf(AudioController.get().getMusicPlayMode())) {
            case SHUFFLE:
                return IconFonts.ICON_PLAYER_MODE_RANDOM();
            case SINGLE:
                return IconFonts.ICON_PLAYER_MODE_SINGLE();
            default:
                return IconFonts.ICON_PLAYER_MODE_CYCLER();
        }
    }
}
