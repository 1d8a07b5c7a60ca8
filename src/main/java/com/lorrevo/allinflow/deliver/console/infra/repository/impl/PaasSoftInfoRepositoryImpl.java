/*
 * Repository for installable software records that derives the next six-digit software id from the
 * value the mapper returns.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasSoftInfoRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasSoftInfoDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PaasSoftInfoMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasSoftInfoPO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 产品组件,
 * 组件实现接口（安装件定义--提供方）
 * 表结构 paas_soft_info: 安装件信息表
 */
@Service("paasSoftInfoRepositoryImpl")
public class PaasSoftInfoRepositoryImpl extends BaseRepositoryImpl<PaasSoftInfoDO, PaasSoftInfoPO, PaasSoftInfoMapper>
        implements PaasSoftInfoRepository {

    /**
     * 查询最大的主键（+1）
     */
    @Override
    public String queryNextSoftId() {
        String id = this.getMapper().queryNextSoftId();

        if(StringUtils.isNotBlank(id)){
            // The whole id is parsed as a number and incremented, so 000041 becomes 000042. A
            // value that does not parse counts as 0 and gives 000001, the same as a blank result.
            // Above 999999 the id grows past six digits.
            int num = NumberUtils.toInt(id, 0);
            return StringUtils.leftPad(String.valueOf(num + 1), 6, "0");
        }else {
            return "000001";
        }
    }
}
