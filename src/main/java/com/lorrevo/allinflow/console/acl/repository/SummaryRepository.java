/*
 * Runs a summary query chosen by a mapper id string, binds it with a parameter map, and returns
 * rows as maps.
 */
package com.lorrevo.allinflow.console.acl.repository;

import java.util.List;
import java.util.Map;

public interface SummaryRepository {

    List<Map<String, Object>> querySummaryByMapperId(String mapperId, Map<String, Object> paramMap);
}
