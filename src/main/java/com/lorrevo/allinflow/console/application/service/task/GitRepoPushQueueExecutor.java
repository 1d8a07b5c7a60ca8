/*
 * Runs queued git push tasks one after another on a background thread, using a static queue and an
 * atomic running flag that all callers share.
 */
package com.lorrevo.allinflow.console.application.service.task;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GitRepoPushQueueExecutor {
    private static Logger logger = LoggerFactory.getLogger(GitRepoPushQueueExecutor.class);
    private static ConcurrentLinkedQueue<GitRepoPushTask> taskQueue = new ConcurrentLinkedQueue<>();

    private static AtomicBoolean isRunning = new AtomicBoolean(false);

    //添加任务到队列
    public static void addTask(GitRepoPushTask task){
        // Only enqueues; the task waits until a later run() call finds no worker active and starts
        // one.
        taskQueue.add(task);
    }

    //运行
    public static void run(GitRepoPushTask task){
        taskQueue.add(task);
        if(isRunning.get()) return;
        start();
    }

    //启动线程执行队列任务
    public static synchronized void start(){
        // The compare-and-set lets only one caller start a worker.
        if(!isRunning.compareAndSet(false, true)) return;
        loop();
    }

    //循环取队列进行处理
    public static void loop(){
        Thread thread = new Thread(){
            @Override
            public void run() {
                GitRepoPushTask task;
                do {
                    while (!taskQueue.isEmpty()){
                        task = taskQueue.poll();
                        try{
                            // A failing task is logged and draining continues with the next one.
                            task.execute();
                        }catch (Exception e){
                            logger.error("wiki 文档仓库推送任务失败 "+e.getMessage(),e);
                        }
                    }
                    // After draining, the flag is cleared and the queue checked again; a task
                    // added in that gap is picked up by reacquiring the flag, unless another run()
                    // has already started a new worker.
                    isRunning.set(false);
                } while (!taskQueue.isEmpty() && isRunning.compareAndSet(false, true));
            }
        };
        isRunning.set(true);
        thread.start();
    }

}
