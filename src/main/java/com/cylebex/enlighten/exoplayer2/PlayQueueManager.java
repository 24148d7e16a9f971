/*
 * Works out which queue position plays next or previous for the play mode, which it reads from
 * AudioController on every call. Sequential and single-repeat modes work from the current position
 * and queue size alone. Shuffle mode keeps a shuffled order, a cursor into it and a history of
 * played positions that getPreviousPosition walks back through. One shared instance holds this
 * state, and each call overwrites queueSize with the size it is given.
 */
package com.cylebex.enlighten.exoplayer2;

import android.util.Log;

import com.cylebex.common.utils.IconFonts;
import com.cylebex.enlighten.play.PlayModeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description:播放队列控制
 * 1、通过getNextPosition获取下一个position
 * 2、通过getPreviousPosition获取前一个position
 */
public class PlayQueueManager {

    /**
     * Both arrays are indexed by the mode id, so their order must match the ids AudioController
     * returns; an id outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    public final String[] modeNames = {
            "顺序播放", "随机播放", "单曲循环"
    };

    public final String[] modeIcons = {
            IconFonts.ICON_PLAYER_MODE_CYCLER(), IconFonts.ICON_PLAYER_MODE_RANDOM(), IconFonts.ICON_PLAYER_MODE_SINGLE()
    };

    public int queueSize = 0;
    /**
     * Permutation of 0 to queueSize - 1, shuffled only in shuffle mode.
     */
    public final List<Integer> shuffleOrder = new ArrayList<>();
    /**
     * Positions played in shuffle mode, oldest first; getPreviousPosition reads it from the top.
     */
    public final List<Integer> shuffleHistory = new ArrayList<>();
    public int shuffleCursor = 0;

    private PlayQueueManager() {
    }

    /**
     * The instance is built when this holder class is first used, and JVM class initialisation
     * makes that happen once.
     */
    public static class SingletonHolder {
        public static final PlayQueueManager instance = new PlayQueueManager();

        private SingletonHolder() {
        }

        public static PlayQueueManager getInstance() {
            return instance;
        }
    }

    public static PlayQueueManager get() {

        return SingletonHolder.getInstance();
    }


    /**
     * 重建播放次序，随机模式下打乱次序
     *
     * @param queueSize
     */
    public final void resetQueue(int queueSize) {
        // Fills positions in order, e.g. size 4 gives [0, 1, 2, 3]; only shuffle mode shuffles
        // them and rewinds the cursor, so other modes keep the old cursor value.
        this.queueSize = queueSize;
        shuffleOrder.clear();
        for (int i = 0; i < this.queueSize; ++i) {
            shuffleOrder.add(i);
        }
        if (PlayModeEnum.valueOf(getPlayModeId()) == PlayModeEnum.SHUFFLE) {
            Collections.shuffle(shuffleOrder);
            shuffleCursor = 0;
            printState(-1);
        }
    }

    public int getNextPosition(boolean isFromPlayComplete, int queueSize, int pos) {
        this.queueSize = queueSize;
        // A one-item queue always answers 0, whatever the mode.
        if (queueSize == 1)
            return 0;

        // The order is kept between calls. In shuffle mode the cursor steps through it, and the
        // order is rebuilt when the queue size changes or the cursor passes its end.
        Log.d(PlayQueueManager.class.getSimpleName(), "===>getNextPosition==>playMode==>" + getPlayModeId());
        // Repeats only when the track finished on its own; a manual next in single mode falls
        // through to the sequential branch below.
        if (PlayModeEnum.valueOf(getPlayModeId()) == PlayModeEnum.SINGLE && isFromPlayComplete) {
            if (pos < 0)
                return 0;
            else
                return pos;
        } else if (PlayModeEnum.valueOf(getPlayModeId()) == PlayModeEnum.SHUFFLE) {
            // Because of short-circuit evaluation the cursor moves only when the size still
            // matches; e.g. size 5 with cursor 4 moves to 5, which reshuffles and restarts at 0.
            if (shuffleOrder.size() != queueSize || ++shuffleCursor >= shuffleOrder.size()) {
                resetQueue(queueSize);
            }
            // The order may hold the song now playing here, e.g. first in a fresh order.
            if (shuffleOrder.get(shuffleCursor) == pos) {
                // Steps one past the current song, wrapping to index 0 at the end of the order.
                shuffleCursor = (shuffleCursor + 1) % shuffleOrder.size();
            }
            // The song now playing is recorded first, so previous can go back to it.
            if (pos >= 0 && (shuffleHistory.isEmpty() || shuffleHistory.get(shuffleHistory.size() - 1) != pos)) {
                shuffleHistory.add(pos);
            }
            printState(shuffleOrder.get(shuffleCursor));
            // The pick is pushed too, so on the next call pos equals the top and is not recorded
            // twice.
            shuffleHistory.add(shuffleOrder.get(shuffleCursor));
            return shuffleOrder.get(shuffleCursor);
        } else {
            //最后一首时回到第一首
            if (pos == this.queueSize - 1)
                return 0;

            // Example with size 5: pos 4 wraps to 0 above, pos 2 gives 3 and pos -1 gives 0; a pos
            // of 5 or more comes back unchanged.
            if (pos < this.queueSize - 1)
                return pos + 1;

            return pos;
        }

    }

    public int getPreviousPosition(int queueSize, int pos) {
        this.queueSize = queueSize;
        if (queueSize == 1)
            return 0;

        Log.d(PlayQueueManager.class.getSimpleName(), "===>getPreviousPosition==>playMode==>" + getPlayModeId());
        // Steps back with a wrap, e.g. pos 0 in a queue of 5 gives 4.
        if (PlayModeEnum.valueOf(getPlayModeId()) == PlayModeEnum.SINGLE) {
            if (pos == 0) {
                return queueSize - 1;
            } else {
                return pos - 1;
            }
        } else if (PlayModeEnum.valueOf(getPlayModeId()) == PlayModeEnum.SHUFFLE) {
            // The order is rebuilt in shuffle mode only, so the one getNextPosition keeps is shuffled.
            resetQueue(queueSize);
            // Drops the entry for the song now playing, then returns the one recorded before it,
            // which stays on top as the new current song.
            if (!shuffleHistory.isEmpty() && shuffleHistory.get(shuffleHistory.size() - 1) == pos) {
                shuffleHistory.remove(shuffleHistory.size() - 1);
            }
            if (!shuffleHistory.isEmpty()) {
                // Example: history [3, 1, 4] with pos 4 pops to [3, 1] and returns 1; a second
                // call with pos 1 pops to [3] and returns 3.
                shuffleCursor = shuffleHistory.get(shuffleHistory.size() - 1);
            } else {
                // resetQueue has just set the cursor to 0, so this wraps it to the last index and
                // the answer is the last entry of the fresh order.
                if (--shuffleCursor < 0) {
                    shuffleCursor = queueSize - 1;
                }

                if (shuffleCursor >= shuffleOrder.size()) {
                    shuffleCursor = shuffleOrder.size() - 1;
                }
                // 不一定就相等
                shuffleCursor = shuffleOrder.get(shuffleCursor);
            }
            printState(shuffleCursor);
            //cursor可能越界
            if (shuffleCursor <= -1) {
                shuffleCursor = 0;
            } else if (shuffleCursor >= queueSize) {
                shuffleCursor = queueSize - 1;
            }
            return shuffleCursor;
        } else {
            // Example with size 5: pos 0 gives 4 and pos 3 gives 2; a negative pos comes back
            // unchanged.
            if (pos == 0) {
                return this.queueSize - 1;
            }

            if (pos > 0) {
                return pos - 1;
            }

            return pos;
        }

    }

    /**
     * Writes the current order and cursor to standard output; -1 marks a reshuffle.
     */
    public final void printState(int cursor) {
        System.out.println("meetx:==>" + PlayQueueManager.class.getSimpleName() + shuffleOrder.toString() + " --- $" + cursor);
    }

    public String getPlayMode() {
        return modeNames[getPlayModeId()];
    }

    public String getPlayModeIcon() {
        return modeIcons[getPlayModeId()];
    }

    /**
     * Read fresh on each call, so a mode change applies from the next call.
     */
    public int getPlayModeId() {
        return AudioController.get().getMusicPlayMode();
    }
}
