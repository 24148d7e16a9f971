/*
 * Keeps a process-wide countdown on the main thread that pauses audio when it runs out. init
 * creates the main-looper handler, and start arms a one-second tick that reposts itself. When the
 * count reaches zero, the tick pauses AudioController, clears the timer and calls the listener.
 * stop, or a new start, cancels a pending tick.
 */
package com.cylebex.enlighten.play;

import android.os.Handler;
import android.os.Looper;

import com.cylebex.enlighten.exoplayer2.AudioController;

public class LoadingTimer {

    //定时提醒剩余毫秒数
    public long remainingTime;

    public Handler handler;

    public OnTimerListener listener;


    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            remainingTime -= 1000;
            if (remainingTime > 0) {
                handler.postDelayed(this, 1000);
            } else {
                AudioController.get().onPause();
                stop();
                if (listener != null) {
                    listener.onCountOver5Millis();
                }
            }
        }
    };

    /**
     * @param durationMillis 定时时间
     */
    public void start(long durationMillis, OnTimerListener listener) {
        this.listener = listener;
        stop();
        if (durationMillis > 0) {
            // The extra second offsets the immediate first tick. For 3000 ms the count starts at
            // 4000, the ticks bring it to 3000, 2000, 1000 and then 0, and reaching 0 about three
            // seconds after start fires the pause.
            remainingTime = durationMillis + 1000;
            handler.post(tickRunnable);
        } else {
            remainingTime = 0;
        }
    }

    public void stop() {
        if (handler != null && tickRunnable != null) {
            remainingTime = 0;
            handler.removeCallbacks(tickRunnable);
        }
    }

    private LoadingTimer() {
    }

    public static class SingletonHolder {
        private SingletonHolder() {
        }

        public static LoadingTimer getInstance() {
            return instance;
        }

        public static final LoadingTimer instance = new LoadingTimer();
    }

    public static LoadingTimer get() {
        return SingletonHolder.getInstance();
    }

    /**
     * Must run before start, since start posts on handler without a null check; until then stop
     * does nothing.
     */
    public void init() {
        handler = new Handler(Looper.getMainLooper());
    }

    public boolean isLoadingFinished() {
        return remainingTime == 0;
    }

    public void setListener(OnTimerListener listener) {
        this.listener = listener;
    }

    public interface OnTimerListener {
        void onCountOver5Millis();
    }
}
