/*
 * Environment parameter service adding an env-scoped delete, a parameter-group query and lookups
 * by parameter code. All three lookups end in the two-argument overload, which builds a filter DTO
 * and runs the inherited queryList. The one-argument form passes a null envId.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasEnvParamRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasEnvParamDO;
import com.lorrevo.allinflow.deliver.console.facade.PaasEnvParamService;
import com.lorrevo.allinflow.deliver.console.facade.dto.PaasEnvParamDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("paasEnvParamServiceImpl")
public class PaasEnvParamServiceImpl extends BaseServiceImpl<PaasEnvParamDTO, PaasEnvParamDO, PaasEnvParamRepository> implements PaasEnvParamService {

    @Override
    public Integer deleteByEnvId(PaasEnvParamDTO paasEnvParamDTO) {
        return getRepository().deleteByEnvId(toDo(paasEnvParamDTO));
    }

    @Override
    public List<PaasEnvParamDTO> queryParamGroup(PaasEnvParamDTO paasEnvParamDTO) {
        return beansCopy(getRepository().queryParamGroup(toDo(paasEnvParamDTO)), PaasEnvParamDTO.class);
    }

    @Override
    public PaasEnvParamDTO queryEnvParamByCodeReturnValue(String paramCode) {
        // Passing null for envId leaves the environment unset in the filter built by the
        // two-argument overload.
        return queryEnvParamByCodeReturnValue(paramCode, null);
    }

    @Override
    public String queryEnvParamByCodeReturnString(String paramCode) {
        PaasEnvParamDTO param = queryEnvParamByCodeReturnValue(paramCode);
        // Returns null both when no parameter matches and when the match holds a null value, so
        // callers cannot tell these apart.
        return param == null ? null : param.getParamValue();
    }

    /** 按参数编码(及环境)取参数, 有多条时取第一条 */
    @Override
    public PaasEnvParamDTO queryEnvParamByCodeReturnValue(String paramCode, String envId) {
        // Blank codes, such as null or whitespace only, return null before any query runs.
        if (StringUtils.isBlank(paramCode)) {
            return null;
        }
        PaasEnvParamDTO param = new PaasEnvParamDTO();
        param.setParamCode(paramCode);
        param.setEnvId(envId);
        List<PaasEnvParamDTO> list = queryList(param);
        return list.isEmpty() ? null : list.get(0);
    }
}
