/*
 * Stand-in bean for the platform administration service's SeqInstInfoService, which is not
 * rebuilt here: each sequence counts up by one from the time (ms) of its first use in this run,
 * so numbers keep increasing across restarts; the parameters do not change the number.
 */
package com.lorrevo.allintpaas.sdk.sequence.facade.operation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.stereotype.Service;

@Service
public class SeqInstInfoServiceStandIn implements SeqInstInfoService {

    private final Map<String, AtomicLong> sequences = new ConcurrentHashMap<>();

    @Override
    public String nextSequence(String seqId, String params) {
        return String.valueOf(sequences.computeIfAbsent(seqId, k -> new AtomicLong(System.currentTimeMillis())).incrementAndGet());
    }
}
