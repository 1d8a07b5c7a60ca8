/*
 * Probes the sync address stored in each PaasSubsSyncDO row on a background thread and writes S or
 * F plus a timestamp back to that row. The volatile execState is shared between callers and the
 * worker: execSync sets it to running, the worker resets it to idle when the pass ends, and
 * fetchExecSyncState lets callers poll it.
 */
package com.lorrevo.allinflow.admin.console.application.service.impl;

import com.lorrevo.allinflow.admin.console.acl.repository.PaasSubsSyncRepository;
import com.lorrevo.allinflow.admin.console.domain.entity.PaasSubsSyncDO;
import com.lorrevo.allinflow.admin.console.facade.PaasSubsSyncService;
import com.lorrevo.allinflow.admin.console.facade.dto.PaasSubsSyncDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;
import com.lorrevo.framework.beans.core.util.CurrentDateUtil;

import java.net.HttpURLConnection;
import java.net.URL;

import org.springframework.stereotype.Service;

@Service
public class PaasSubsSyncServiceImpl extends BaseServiceImpl<PaasSubsSyncDTO, PaasSubsSyncDO, PaasSubsSyncRepository> implements PaasSubsSyncService {

    /** 同步执行状态: 空闲/执行中 */
    private volatile String execState = "idle";

    /**
     * 逐条访问各环境的同步地址, 记录同步结果(S 成功, F 失败)与同步时间
     */
    public synchronized String execSync(String runType) {
        // Because the method is synchronized, this check and the set below act as one step, so two
        // concurrent calls cannot both start a worker.
        if ("running".equals(execState)) {
            return execState;
        }
        execState = "running";
        new Thread(() -> {
            try {
                for (PaasSubsSyncDO sync : getRepository().queryList(new PaasSubsSyncDO())) {
                    sync.setSyncState(reachable(sync.getSyncUrl()) ? "S" : "F");
                    sync.setSyncTime(CurrentDateUtil.getTodayDateEx2());
                    getRepository().updateByPk(sync);
                }
            } finally {
                // Runs even when a query or update throws, so a failed pass does not leave the
                // state stuck at running.
                execState = "idle";
            }
        }, "subs-sync-" + runType).start();
        return execState;
    }

    public String fetchExecSyncState() {
        return execState;
    }

    private boolean reachable(String syncUrl) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(syncUrl).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            // Any status below 400 counts as reachable: 200 or 302 gives S, while 404 or 500 gives
            // F.
            return conn.getResponseCode() < 400;
        } catch (Exception e) {
            logger.warn("同步地址不可达: {}", syncUrl);
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
