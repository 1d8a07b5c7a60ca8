/*
 * Runs queued wiki push tasks one at a time on a background thread. Callers enqueue through
 * addTask or run, and run also starts a worker when the shared isRunning flag is clear.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.git.queue;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WikiRepoCommitQueueExecutor {
    private static Logger logger = LoggerFactory.getLogger(WikiRepoCommitQueueExecutor.class);
    private static ConcurrentLinkedQueue<WikiRepoPushTask> taskQueue = new ConcurrentLinkedQueue<>();
    private static AtomicBoolean isRunning = new AtomicBoolean(false);

    /**
     * Only enqueues, so the task waits for an active or later worker.
     */
    public static void addTask(WikiRepoPushTask task) {
        taskQueue.add(task);
    }

    public static void run(WikiRepoPushTask task) {
        taskQueue.add(task);

        if (isRunning.get()) {
            return;
        }

        start();

    }

    public static synchronized void start() {
        if (isRunning.get()) {
            return;
        }

        loop();
    }

    public static void loop() {
        Thread thread = new Thread() {
            public void run() {
                while (!taskQueue.isEmpty()) {
                    WikiRepoPushTask task = taskQueue.poll();
                    try {
                        task.execute();
                    } catch (Exception e) {
                        logger.error("wiki 文档仓库推送任务失败 " + e.getMessage(), e);
                    }
                }
                // The flag is cleared before the queue is checked again, so a task added after
                // draining still gets a new worker.
                isRunning.set(false);
                if (!taskQueue.isEmpty()) {
                    start();
                }
            }
        };

        // The flag is set before the thread starts, so concurrent run calls see an active worker.
        isRunning.set(true);
        thread.start();
    }
}
