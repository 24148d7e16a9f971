/*
 * Records user-behaviour events, queues them as rows in the local database, and uploads them in
 * batches on a timer. Every recording method builds a BuryEventData and passes it to insertEvent.
 * insertEvent hands it to a one-thread insert executor, so BuryTransferUtils writes the rows in
 * submission order and off the caller's thread. A separate scheduled executor calls
 * uploadPendingData after a delay and then repeatedly. That call reads up to 500 of the oldest
 * rows and gives them to BuryDataUploadRequest. screenStartTimes links a PageView call to a later
 * duration call, so a zero duration can be worked out from the stored start time.
 */
package com.cylebex.enlighten.annotation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylebex.enlighten.MainApplication;
import com.cylebex.enlighten.bean.BuryData;
import com.cylebex.enlighten.constants.GlobalConstants;
import com.cylebex.enlighten.greendao.BuryDataDao;
import com.cylebex.enlighten.mvp.presenter.UbDataPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 用户行为统计管理类
 */
public class BuryDataManager {

    public static final String APP_CUSTOM_BURY_SCREEN = "APP_CUSTOM_BURY_SCREEN";

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile BuryDataManager instance;

    /**
     * A single instance serves every upload, so its retry counter is shared between batches.
     */
    public BuryDataUploadRequest uploadRequest;

    public UbDataPresenter ubDataPresenter;

    // 上报 任务
    public ScheduledFuture<?> scheduledTask;

    // 下次上报时间间隔（秒）
    public long period;

    // 首次上报时间间隔（秒）
    public long initialDelay;

    /**
     * Runs the periodic upload. Its threads are daemons, so they do not keep the process alive.
     */
    public ScheduledExecutorService scheduledExecutor;

    // 写入数据 任务
    public final ScheduledExecutorService insertExecutor;

    /**
     * Maps each screen name to the System.currentTimeMillis() value of its last PageView. The
     * duration overloads of screenUb read it when they are given 0.
     */
    public Map<String, Long> screenStartTimes;

    /**
     * Construction starts the upload schedule at once: the first run is 15 s later, and each later
     * run starts 15 s after the previous one ends.
     */
    private BuryDataManager() {
        uploadRequest = new BuryDataUploadRequest();
        screenStartTimes = new HashMap<>();
        initialDelay = 15;
        period = 15;
        scheduledExecutor = new ScheduledThreadPoolExecutor(GlobalConstants.NUMBER_OF_CORES, new ThreadFactory() {
            private final AtomicInteger threadNumber = new AtomicInteger(1);

            @Override
            public Thread newThread(@NonNull Runnable runnable) {
                Thread thread = new Thread(runnable, "bury-scheduled-thread-" + threadNumber.getAndIncrement());
                thread.setDaemon(true);
                return thread;
            }
        }, new ThreadPoolExecutor.AbortPolicy());
        // Fixed delay, not fixed rate: a slow blocking upload pushes the next run back instead of
        // overlapping it.
        scheduledTask =
                scheduledExecutor.scheduleWithFixedDelay(this::onScheduledUpload, initialDelay, period, TimeUnit.SECONDS);

        // One core thread keeps the database writes in the order they were submitted.
        // CallerRunsPolicy runs a rejected write on the caller's thread instead of dropping it.
        insertExecutor = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            private final AtomicInteger threadNumber = new AtomicInteger(1);

            @Override
            public Thread newThread(@NonNull Runnable runnable) {
                Thread thread = new Thread(runnable, "bury-insert-scheduled-task-" + threadNumber.getAndIncrement());
                thread.setDaemon(true);
                return thread;
            }
        }, new ThreadPoolExecutor.CallerRunsPolicy());
    }

    public static BuryDataManager getInstance() {
        if (instance == null) {
            synchronized (BuryDataManager.class) {
                if (instance == null) {
                    instance = new BuryDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Records an accountIn scene with no screen or event name.
     */
    public void accountInUb() {
        BuryEventData eventData = new BuryEventData();
        eventData.setScene("accountIn");
        insertEvent(eventData);
    }

    public void eventUb(String screen, String event) {
        BuryEventData eventData = new BuryEventData();
        eventData.setScene("event");
        eventData.setScreenName(screen);
        eventData.setEventName(event);
        insertEvent(eventData);
    }

    public void eventUbNoScreen(String event, String key, String value) {
        BuryEventData eventData = new BuryEventData();
        eventData.setScene("event");
        eventData.setEventName(event);
        eventData.getExt().put(key, value);
        insertEvent(eventData);
    }

    /**
     * Synchronized so that an upload from a rescheduled task cannot overlap one that is still
     * finishing from the cancelled task and send the same rows twice.
     */
    public final synchronized void uploadPendingData() {
        BuryDataDao dao = MainApplication.getInstance().mInitor.getDaoSession().getBuryDataDao();
        // Oldest rows first, at most 500 per run; the rest wait for later runs. For example, 1200
        // pending rows take three successful runs: 500, 500, then 200.
        List<BuryData> list = dao.queryBuilder().orderAsc(BuryDataDao.Properties.Id).limit(500).list();
        if (list == null || list.size() <= 0) {
            return;
        }
        uploadRequest.doUbSynchronize(list);
    }

    /**
     * When duration is 0 and a start time was stored, the elapsed time is measured from the last
     * PageView. For example, a PageView at 10000 ms and a call at 12500 ms give 2500.
     */
    public void screenUb(long duration, String screen) {
        // The start time is not removed, so a repeat call measures again from the same PageView.
        if (duration == 0 && screenStartTimes.get(screen) != null && screenStartTimes.get(screen) != 0) {
            duration = System.currentTimeMillis() - screenStartTimes.get(screen);
        }
        // Durations of 100 ms or less are dropped. This includes 0 when no start time exists, and
        // negative values.
        if (duration <= 100) {
            return;
        }
        BuryEventData eventData = new BuryEventData();
        eventData.setScene("screen");
        eventData.setEventName("PageDuration");
        eventData.setScreenName(screen);
        eventData.setDuration(String.valueOf(duration));
        insertEvent(eventData);
    }

    /**
     * delayTime is in seconds. initialDelay stays at 15, so the next upload runs 15 s after this
     * call and then delayTime seconds after each run. cancel(false) lets an upload that is already
     * running finish.
     */
    public void setDelayTime(long delayTime) {
        period = delayTime;
        scheduledTask.cancel(false);
        scheduledTask =
                scheduledExecutor.scheduleWithFixedDelay(this::onDelayedUpload, initialDelay, period, TimeUnit.SECONDS);
    }

    /**
     * Keys and values travel as parallel lists, which BuryTransferUtils pairs by index.
     */
    @Deprecated
    public void eventUb(@Nullable String event, @Nullable List<String> keyArray, @Nullable List<String> valueArray) {
        BuryEventData eventData = new BuryEventData();
        eventData.setScene("event");
        eventData.setEventName(event);
        eventData.setKeyArray(keyArray);
        eventData.setValueArray(valueArray);
        insertEvent(eventData);
    }

    /**
     * Works like the two-argument duration overload, and also merges map into ext when map is
     * present.
     */
    public void screenUb(long duration, String screen, @Nullable Map<String, Object> map) {
        if (duration == 0 && screenStartTimes.get(screen) != null && screenStartTimes.get(screen) != 0) {
            duration = System.currentTimeMillis() - screenStartTimes.get(screen);
        }
        if (duration <= 100) {
            return;
        }
        BuryEventData eventData = new BuryEventData();
        eventData.setScene("screen");
        eventData.setEventName("PageDuration");
        eventData.setScreenName(screen);
        if (map != null) {
            eventData.getExt().putAll(map);
        }
        eventData.setDuration(String.valueOf(duration));
        insertEvent(eventData);
    }

    public void eventUb(@NonNull String event, @NonNull Map<String, Object> map) {
        BuryEventData eventData = new BuryEventData();
        eventData.setScene("event");
        eventData.setEventName(event);
        eventData.getExt().putAll(map);
        insertEvent(eventData);
    }

    public void eventUb(@NonNull String event) {
        BuryEventData eventData = new BuryEventData();
        eventData.setScene("event");
        eventData.setEventName(event);
        insertEvent(eventData);
    }

    /**
     * The start time is stored before the PageView is queued, so a later screenUb(0, screen) can
     * measure the stay.
     */
    public void screenUb(@NonNull String screen) {
        screenStartTimes.put(screen, System.currentTimeMillis());
        BuryEventData eventData = new BuryEventData();
        eventData.setScene("screen");
        eventData.setEventName("PageView");
        eventData.setScreenName(screen);
        insertEvent(eventData);
    }

    public void eventUb(String screen, String event, String key, String value) {
        BuryEventData eventData = new BuryEventData();
        eventData.setScene("event");
        eventData.setScreenName(screen);
        eventData.setEventName(event);
        eventData.getExt().put(key, value);
        insertEvent(eventData);
    }

    /**
     * Records a PageView with one ext entry and resets the screen's start time.
     */
    public void screenUb(String screen, String key, String value) {
        screenStartTimes.put(screen, System.currentTimeMillis());
        BuryEventData eventData = new BuryEventData();
        eventData.setScene("screen");
        eventData.setEventName("PageView");
        eventData.setScreenName(screen);
        eventData.getExt().put(key, value);
        insertEvent(eventData);
    }

    @Deprecated
    public void eventUb(String screen, String event,
                        @Nullable List<String> keyArray, @Nullable List<String> valueArray) {
        BuryEventData eventData = new BuryEventData();
        eventData.setScene("event");
        eventData.setScreenName(screen);
        eventData.setEventName(event);
        eventData.setKeyArray(keyArray);
        eventData.setValueArray(valueArray);
        insertEvent(eventData);
    }

    /**
     * Resets the start time and stores the parallel key/value lists for index pairing.
     */
    @Deprecated
    public void screenUb(@NonNull String screen, @Nullable List<String> keyArray, @Nullable List<String> valueArray) {
        screenStartTimes.put(screen, System.currentTimeMillis());
        BuryEventData eventData = new BuryEventData();
        eventData.setScene("screen");
        eventData.setEventName("PageView");
        eventData.setScreenName(screen);
        eventData.setKeyArray(keyArray);
        eventData.setValueArray(valueArray);
        insertEvent(eventData);
    }

    public void eventUb(String screen, String event, @Nullable Map<String, Object> map) {
        BuryEventData eventData = new BuryEventData();
        eventData.setScene("event");
        eventData.setScreenName(screen);
        eventData.setEventName(event);
        if (map != null) {
            eventData.getExt().putAll(map);
        }
        insertEvent(eventData);
    }

    /**
     * Records a PageView whose ext receives every entry of map.
     */
    public void screenUb(@NonNull String screen, @NonNull Map<String, Object> map) {
        screenStartTimes.put(screen, System.currentTimeMillis());
        BuryEventData eventData = new BuryEventData();
        eventData.setScene("screen");
        eventData.setEventName("PageView");
        eventData.setScreenName(screen);
        eventData.getExt().putAll(map);
        insertEvent(eventData);
    }

    /**
     * Task body for the schedule started in the constructor.
     */
    private void onScheduledUpload() {
        uploadPendingData();
    }

    /**
     * Task body for the schedule started by setDelayTime.
     */
    private void onDelayedUpload() {
        uploadPendingData();
    }

    /**
     * Returns immediately. Any exception from the write is held in the returned Future, which is
     * not kept, so it never reaches the caller.
     */
    public final void insertEvent(final BuryEventData event) {
        insertExecutor.submit(new Runnable() {
            @Override
            public void run() {
                BuryTransferUtils.insertDB(event);
            }
        });
    }

    /**
     * Queues the raw JSON string in the same ordered write queue, without adding GID.
     */
    public void jsonUb(final String json) {
        insertExecutor.submit(new Runnable() {
            @Override
            public void run() {
                BuryTransferUtils.insertDBForJson(json);
            }
        });
    }
}
