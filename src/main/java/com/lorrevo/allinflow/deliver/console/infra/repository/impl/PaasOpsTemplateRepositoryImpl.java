/*
 * Repository for operation template records that computes the next template identifier from the
 * current maximum one in the table.
 */
package com.lorrevo.allinflow.deliver.console.infra.repository.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.PaasOpsTemplateRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.PaasOpsTemplateDO;
import com.lorrevo.allinflow.deliver.console.infra.persistence.mapper.PaasOpsTemplateMapper;
import com.lorrevo.allinflow.deliver.console.infra.persistence.po.PaasOpsTemplatePO;
import com.lorrevo.framework.beans.core.base.BaseRepositoryImpl;

import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * 产品组件
 * 操作模板信息服务
 * 表结构 paas_ops_template: 操作模板信息表
 */
@Repository("paasOpsTemplateRepositoryImpl")
public class PaasOpsTemplateRepositoryImpl extends BaseRepositoryImpl<PaasOpsTemplateDO, PaasOpsTemplatePO, PaasOpsTemplateMapper>
        implements PaasOpsTemplateRepository {
    @Override
    public String queryMaxOpsTemplateId() {
        String opsId = null;
        try {
            opsId = this.getMapper().queryMaxOpsTemplateId();
            //首次为OPS001
            if(StringUtils.isNotBlank(opsId)) {
                // The first three characters are dropped and the rest is parsed as a number. For
                // example, OPS007 gives 7, then 8, then OPS008. A suffix that does not parse
                // counts as 0 and yields OPS001. Past 999, leftPad does not truncate, so the
                // result grows to OPS1000.
                String suffix = StringUtils.substring(opsId, 3);
                int num = NumberUtils.toInt(suffix, 0);
                num++;
                opsId = "OPS" + StringUtils.leftPad(String.valueOf(num), 3, "0");
            } else {
                opsId = "OPS001";
            }
        } catch (Exception e){
            logger.error("修改数据发生异常!",e);
            // Any failure from the mapper or the parsing is logged and rethrown unchecked, with
            // its cause attached.
            throw new IllegalStateException("查询最大操作模板ID失败", e);
        }
        return opsId;
    }
}
