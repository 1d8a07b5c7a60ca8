/*
 * Serves a paged query for the effective task list. It reuses the closed-instance DTO and
 * FlowInstClosedService, but calls qryEffTaskList instead of queryListByPage. The request is
 * copied into a FlowInstClosedDTO, null paging fields are defaulted, and each returned record is
 * copied into a new FlowInstTaskDTO. An empty or null service result yields an empty list.
 */
package com.lorrevo.allinflow.executor.application.service.task.impl.tsklist;

import com.lorrevo.allinflow.deliver.console.facade.FlowInstClosedService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstClosedDTO;
import com.lorrevo.allinflow.executor.application.service.task.inter.OpStrategy;
import com.lorrevo.allinflow.executor.facade.dto.FlowInstTaskDTO;
import com.lorrevo.framework.beans.core.util.BeanUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *功能描述：待办任务 已发起任务查询
 */
@Service("taskEffTskStrategyImpl")
public class TaskEffTskStrategyImpl implements OpStrategy<List<FlowInstTaskDTO>,FlowInstTaskDTO> {

    @Autowired
    private FlowInstClosedService flowInstClosedService;

    @Override
    public List<FlowInstTaskDTO> process(FlowInstTaskDTO flowInstTaskDTO) {
        FlowInstClosedDTO qryDTO = (FlowInstClosedDTO)BeanUtility.beanCopy(flowInstTaskDTO, new FlowInstClosedDTO(),true);

        // Null page becomes 1 and null size becomes 10. A request with page 2 and size 50 is sent
        // unchanged, while page null and size 50 becomes page 1 of 50.
        if(qryDTO.getPage() == null ){
            qryDTO.setPage(1);
        }

        if(qryDTO.getSize() == null){
            qryDTO.setSize(10);
        }

        List<FlowInstClosedDTO> rList = flowInstClosedService.qryEffTaskList(qryDTO);

        List<FlowInstTaskDTO> list = new ArrayList<>();

        // Mapping runs only for a non-empty result; otherwise the caller gets the empty ArrayList
        // built above, never null.
        if(CollectionUtils.isNotEmpty(rList)){
            list = rList.stream().map(s -> {
                FlowInstTaskDTO f = (FlowInstTaskDTO)BeanUtility.beanCopy(s,new FlowInstTaskDTO());
                return f;
            }).collect(Collectors.toList());
        }
        return list;
    }
}
