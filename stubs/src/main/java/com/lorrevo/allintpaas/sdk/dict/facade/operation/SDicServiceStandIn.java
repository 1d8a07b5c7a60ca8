/*
 * Stand-in bean for the platform administration service's SDicService, which is not rebuilt here:
 * its dictionaries are not kept in this program, so the list is empty.
 */
package com.lorrevo.allintpaas.sdk.dict.facade.operation;

import com.lorrevo.allintpaas.sdk.dict.facade.operation.dto.SDicDTO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class SDicServiceStandIn implements SDicService {

    @Override
    public List<SDicDTO> queryList(SDicDTO param) {
        return new ArrayList<>();
    }
}
