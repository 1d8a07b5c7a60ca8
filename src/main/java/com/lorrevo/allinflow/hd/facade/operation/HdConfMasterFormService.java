/*
 * Declares a Feign client that sends the basic insert, update, single lookup, delete and list
 * operations for HdConfMasterFormDTO to the remote service and path named in the annotation. The
 * contextId keeps this client's configuration separate from other Feign clients that target the
 * same service.
 */
package com.lorrevo.allinflow.hd.facade.operation;

import com.lorrevo.allinflow.hd.facade.operation.dto.HdConfMasterFormDTO;
import com.lorrevo.framework.beans.core.base.BaseService;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "allinflow-console", contextId = "HdConfMasterFormService", path = "/allinflow-console/")
public interface HdConfMasterFormService extends BaseService<HdConfMasterFormDTO> {

    /**
     * The int returned by the write methods is whatever value the remote service sends back; it is
     * not computed on this side.
     */
    @Override
    public int insertSingle(HdConfMasterFormDTO hdConfMasterFormDTO);

    @Override
    public int updateByPk(HdConfMasterFormDTO hdConfMasterFormDTO);

    @Override
    public HdConfMasterFormDTO queryByPk(HdConfMasterFormDTO hdConfMasterFormDTO);

    @Override
    public int deleteByPk(HdConfMasterFormDTO hdConfMasterFormDTO);

    @Override
    public List<HdConfMasterFormDTO> queryList(HdConfMasterFormDTO hdConfMasterFormDTO);

}
