package com.cylebex.enlighten.album;

import java.util.Locale;

/**
 * Video length labels of the album grids.
 */
final class AlbumTime {

    private AlbumTime() {
    }

    /**
     * mm:ss below an hour, else h:mm:ss; e.g. 75 gives "01:15".
     */
    static String format(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
