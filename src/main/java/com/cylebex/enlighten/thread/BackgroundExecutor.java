package com.cylebex.enlighten.thread;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks off the main thread. A task with a delay starts after it; tasks that share a
 * non-empty serial run one after another, in the order they were given.
 */
public final class BackgroundExecutor {

    private static final ScheduledExecutorService EXECUTOR =
            new ScheduledThreadPoolExecutor(2 * Runtime.getRuntime().availableProcessors());

    /**
     * Waiting tasks of each serial that has one running.
     */
    private static final Map<String, ArrayDeque<Task>> SERIAL_QUEUES = new HashMap<>();

    private BackgroundExecutor() {
    }

    public static void execute(Task task) {
        if (task.serial == null || task.serial.isEmpty()) {
            submit(task);
            return;
        }
        synchronized (SERIAL_QUEUES) {
            ArrayDeque<Task> queue = SERIAL_QUEUES.get(task.serial);
            if (queue != null) {
                queue.add(task);
                return;
            }
            SERIAL_QUEUES.put(task.serial, new ArrayDeque<>());
        }
        submit(task);
    }

    private static void submit(Task task) {
        if (task.remainingDelay > 0) {
            EXECUTOR.schedule(task::run, task.remainingDelay, TimeUnit.MILLISECONDS);
        } else {
            EXECUTOR.execute(task::run);
        }
    }

    /**
     * Starts the next waiting task of serial, or forgets the serial when none is left.
     */
    private static void next(String serial) {
        Task next;
        synchronized (SERIAL_QUEUES) {
            ArrayDeque<Task> queue = SERIAL_QUEUES.get(serial);
            next = queue == null ? null : queue.poll();
            if (next == null) {
                SERIAL_QUEUES.remove(serial);
                return;
            }
        }
        submit(next);
    }

    public abstract static class Task {
        public final String id;
        public final long remainingDelay;
        public final String serial;

        public Task(String id, long delay, String serial) {
            this.id = id;
            this.remainingDelay = delay;
            this.serial = serial;
        }

        public abstract void execute();

        private void run() {
            try {
                execute();
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                if (serial != null && !serial.isEmpty()) {
                    next(serial);
                }
            }
        }
    }
}
