/*
 * Types BaseRepository to NWfInstanceDo and adds one lookup keyed by both a process id and an
 * instance id.
 */
package com.lorrevo.allinflow.flow.console.acl.repository;

import com.lorrevo.allinflow.flow.console.domain.entity.NWfInstanceDo;
import com.lorrevo.framework.beans.core.base.BaseRepository;

public interface NWfInstanceRepository extends BaseRepository<NWfInstanceDo> {

    NWfInstanceDo getInstanceInfo(String processId, String instanceId);
}
