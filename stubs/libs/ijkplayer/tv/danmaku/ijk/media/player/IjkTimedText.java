// Stand-in for ijkplayer (not served by the registry): only the members this app calls.
package tv.danmaku.ijk.media.player;

/**
 * One subtitle cue as the player reports it.
 */
public final class IjkTimedText {
    private final String text;

    public IjkTimedText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
