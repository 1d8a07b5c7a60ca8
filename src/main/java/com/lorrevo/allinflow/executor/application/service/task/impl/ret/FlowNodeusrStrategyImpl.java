/*
 * Registers an OpStrategy bean named flowNodeusrStrategyImpl. It takes a FlowInstTaskDTO and
 * declares a list of FlowNodeUsrDTO as its result, but process ignores its argument and returns
 * null, so callers must handle a null result.
 */
package com.lorrevo.allinflow.executor.application.service.task.impl.ret;

import com.lorrevo.allinflow.executor.application.service.task.inter.OpStrategy;
import com.lorrevo.allinflow.executor.facade.dto.FlowInstTaskDTO;
import com.lorrevo.allinflow.executor.facade.dto.FlowNodeUsrDTO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("flowNodeusrStrategyImpl")
public class FlowNodeusrStrategyImpl implements OpStrategy<List<FlowNodeUsrDTO>, FlowInstTaskDTO> {
    @Override
    public List<FlowNodeUsrDTO> process(FlowInstTaskDTO flowInstTaskDTO) {
        return null;
    }
}
