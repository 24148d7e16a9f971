// Stand-in for GiraffePlayer2 (not served by the registry): only the members this app calls.
package tcking.github.com.giraffeplayer2.custom_seekbar;

/**
 * What onSeeking reports: the new progress of the bar.
 */
public class SeekParams {
    public final int progress;

    SeekParams(int progress) {
        this.progress = progress;
    }
}
