package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasApptypeInfoRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasApptypeInfoDO;
import com.lorrevo.allinflow.design.console.facade.PaasApptypeInfoService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasApptypeInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("paasApptypeInfoServiceImpl")
public class PaasApptypeInfoServiceImpl extends BaseServiceImpl<PaasApptypeInfoDTO, PaasApptypeInfoDO, PaasApptypeInfoRepository> implements PaasApptypeInfoService {

    public List<PaasApptypeInfoDTO> queryListWithCountByPage(PaasApptypeInfoDTO param) {
        // paramDo is kept in a local variable because the repository's count arrives on this exact
        // object.
        PaasApptypeInfoDO paramDo = toDo(param);
        List<PaasApptypeInfoDO> list = getRepository().queryListWithCountByPage(paramDo);
        // This line must run after the query. If it were removed or moved earlier, whatever total
        // the repository set on paramDo (say 42) would never reach param.
        param.setTotal(paramDo.getTotal());
        return beansCopy(list, PaasApptypeInfoDTO.class);
    }
}
