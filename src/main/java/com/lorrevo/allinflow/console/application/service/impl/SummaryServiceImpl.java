/*
 * Spring service that runs summary queries through SummaryRepository: querySummaryByMapperId
 * returns the rows, and updateMeasure runs the same query only to log what it returned.
 */
package com.lorrevo.allinflow.console.application.service.impl;

import com.lorrevo.allinflow.console.acl.repository.SummaryRepository;
import com.lorrevo.allinflow.console.facade.SummaryService;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SummaryServiceImpl implements SummaryService {

    private static final Logger logger = LoggerFactory.getLogger(SummaryServiceImpl.class);

    @Autowired
    private SummaryRepository summaryRepository;

    @Override
    public List<Map<String, Object>> querySummaryByMapperId(String method, Map<String, Object> param) {
        // Both arguments go to the repository unchanged, and its rows come back exactly as the
        // repository returned them.
        return summaryRepository.querySummaryByMapperId(method, param);
    }

    /** Recounts the measure of the named summary statement after the data behind it changed. */
    @Override
    public void updateMeasure(String method, Map<String, Object> param) {
        // Nothing is stored or returned here; the rows are only formatted into one info log line
        // next to the method name.
        logger.info("{} {}", method, querySummaryByMapperId(method, param));
    }
}
