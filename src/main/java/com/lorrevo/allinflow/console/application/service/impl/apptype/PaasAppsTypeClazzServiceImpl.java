package com.lorrevo.allinflow.console.application.service.impl.apptype;

import com.lorrevo.allinflow.console.facade.PaasAppTypeService;
import com.lorrevo.allinflow.design.console.facade.dto.PaasAppsInfoDTO;
import com.lorrevo.framework.beans.core.util.SpringContextUtils;

/**
 * Hands the work to the bean of the class an application type names (a full class name, or a
 * simple one of this package).
 */
public class PaasAppsTypeClazzServiceImpl implements PaasAppTypeService {

    private final String clazz;

    public PaasAppsTypeClazzServiceImpl(String clazz) {
        this.clazz = clazz;
    }

    private PaasAppTypeService target() {
        String name = clazz.contains(".") ? clazz : getClass().getPackage().getName() + "." + clazz;
        try {
            return (PaasAppTypeService) SpringContextUtils.getBean(Class.forName(name));
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("应用类型服务不存在 " + clazz, e);
        }
    }

    @Override
    public Integer deletePaasAppsInfo(PaasAppsInfoDTO paasAppsInfoDTO) {
        return target().deletePaasAppsInfo(paasAppsInfoDTO);
    }

    @Override
    public Boolean genPaasAppsCode(PaasAppsInfoDTO paasAppsInfoDTO) {
        return target().genPaasAppsCode(paasAppsInfoDTO);
    }
}
