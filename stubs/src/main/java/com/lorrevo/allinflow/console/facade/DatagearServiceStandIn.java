/*
 * Stand-in bean for DatagearService, a facade of the allinpaas-datagear service that nothing in
 * this project implements: that service keeps no data of any user here, so the dump of a user's
 * data holds no SQL.
 */
package com.lorrevo.allinflow.console.facade;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class DatagearServiceStandIn implements DatagearService {

    @Override
    public Map<String, Object> dumpUserData(String userName) {
        Map<String, Object> dump = new HashMap<>();
        dump.put("sql", "");
        return dump;
    }
}
