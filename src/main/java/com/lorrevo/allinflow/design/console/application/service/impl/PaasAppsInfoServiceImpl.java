package com.lorrevo.allinflow.design.console.application.service.impl;

import com.lorrevo.allinflow.design.console.acl.repository.PaasAppsInfoRepository;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsInfoDBDO;
import com.lorrevo.allinflow.design.console.domain.entity.PaasAppsInfoDO;
import com.lorrevo.allinflow.design.console.facade.PaasAppsInfoService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDBDTO;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("paasAppsInfoServiceImpl")
public class PaasAppsInfoServiceImpl extends BaseServiceImpl<PaasAppsInfoDTO, PaasAppsInfoDO, PaasAppsInfoRepository> implements PaasAppsInfoService {

    public List<PaasAppsInfoDTO> queryAllByFiltrate(PaasAppsInfoDTO param) {
        return beansCopy(getRepository().queryAllByFiltrate(toDo(param)), PaasAppsInfoDTO.class);
    }

    public List<PaasAppsInfoDTO> queryAppCountByAppCategory(PaasAppsInfoDTO param) {
        return beansCopy(getRepository().queryAppCountByAppCategory(toDo(param)), PaasAppsInfoDTO.class);
    }

    public List<PaasAppsInfoDTO> queryMarketPopPageData(PaasAppsInfoDTO param) {
        return beansCopy(getRepository().queryMarketPopPageData(toDo(param)), PaasAppsInfoDTO.class);
    }

    /**
     * Both updates return the repository's affected-row count, and the rows touched are decided by
     * the DO fields the repository reads.
     */
    public int updateAppTemplateIdByPk(PaasAppsInfoDTO param) {
        return getRepository().updateAppTemplateIdByPk(toDo(param));
    }

    public int updateBySubsCode(PaasAppsInfoDTO param) {
        return getRepository().updateBySubsCode(toDo(param));
    }

    /**
     * A single-result query, so beanCopy converts the one DO rather than beansCopy converting a
     * list.
     */
    public PaasAppsInfoDTO querySysCodeAppOrder(PaasAppsInfoDTO param) {
        return beanCopy(getRepository().querySysCodeAppOrder(toDo(param)), PaasAppsInfoDTO.class);
    }

    public List<PaasAppsInfoDTO> queryAllGroupByPage(PaasAppsInfoDTO param) {
        return beansCopy(getRepository().queryAllGroupByPage(toDo(param)), PaasAppsInfoDTO.class);
    }

    /**
     * There is no DTO conversion here: both strings go straight to the repository, and its string
     * result is returned unchanged.
     */
    public String queryAppIdSeqWithPrefix(String subsId, String prefix) {
        return getRepository().queryAppIdSeqWithPrefix(subsId, prefix);
    }

    public List<PaasAppsInfoDTO> queryNotZAppListByPage(PaasAppsInfoDTO param) {
        return beansCopy(getRepository().queryNotZAppListByPage(toDo(param)), PaasAppsInfoDTO.class);
    }

    public List<PaasAppsInfoDBDTO> queryDbAppListByPage(PaasAppsInfoDBDTO param) {
        return beansCopy(getRepository().queryDbAppListByPage(beanCopy(param, PaasAppsInfoDBDO.class)), PaasAppsInfoDBDTO.class);
    }
}
