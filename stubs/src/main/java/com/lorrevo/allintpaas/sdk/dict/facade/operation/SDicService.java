/*
 * Stand-in for the platform administration service's SDicService (that service is not rebuilt
 * here): lists dictionary options; SDicServiceStandIn answers it.
 */
package com.lorrevo.allintpaas.sdk.dict.facade.operation;

import com.lorrevo.allintpaas.sdk.dict.facade.operation.dto.SDicDTO;

import java.util.List;

public interface SDicService {

    List<SDicDTO> queryList(SDicDTO param);
}
