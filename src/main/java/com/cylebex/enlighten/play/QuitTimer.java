package com.cylebex.enlighten.play;

import android.os.Handler;
import android.os.Looper;

/**
 * Process-wide sleep timer: counts down once a second and tells its listener the milliseconds
 * left; the listener gets 0 when the time is up and decides what stops.
 */
public class QuitTimer {

    //定时剩余毫秒数
    private long timeLeft;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private OnTimerListener listener;

    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            timeLeft -= 1000;
            if (timeLeft > 0) {
                notifyTimer();
                handler.postDelayed(this, 1000);
            } else {
                timeLeft = 0;
                notifyTimer();
            }
        }
    };

    private QuitTimer() {
    }

    private static class SingletonHolder {
        private static final QuitTimer instance = new QuitTimer();
    }

    public static QuitTimer get() {
        return SingletonHolder.instance;
    }

    public void setOnTimerListener(OnTimerListener listener) {
        this.listener = listener;
    }

    /**
     * @param millis 定时时间; 0 or less only cancels a running countdown
     */
    public void start(long millis) {
        handler.removeCallbacks(tickRunnable);
        if (millis > 0) {
            timeLeft = millis;
            notifyTimer();
            handler.postDelayed(tickRunnable, 1000);
        } else {
            timeLeft = 0;
        }
    }

    public void stop() {
        handler.removeCallbacks(tickRunnable);
        if (timeLeft > 0) {
            timeLeft = 0;
            notifyTimer();
        }
    }

    public long getTimeLeft() {
        return timeLeft;
    }

    private void notifyTimer() {
        if (listener != null) {
            listener.onTimer(timeLeft);
        }
    }

    public interface OnTimerListener {
        void onTimer(long timeLeft);
    }
}
