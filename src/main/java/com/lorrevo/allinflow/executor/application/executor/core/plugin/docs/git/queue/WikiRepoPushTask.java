/*
 * One unit of work that the commit queue executor runs on its worker thread.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.docs.git.queue;

public interface WikiRepoPushTask {
    abstract void execute();
}
