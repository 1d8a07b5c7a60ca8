/*
 * Keeps component detail records. Insert, update, key lookup and delete go straight to the base
 * service, with no defaults or versioning. List queries are paged, and Excel import can replace
 * the rows that match a filter.
 */
package com.lorrevo.allinflow.cpn.application.operation;

import com.lorrevo.allinflow.cpn.acl.repository.CpnConfMasterRepository;
import com.lorrevo.allinflow.cpn.domain.entity.CpnConfMasterDO;
import com.lorrevo.allinflow.cpn.facade.operation.CpnConfMasterService;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfMasterDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 组件信息表(详情)(CpnConfMaster)服务实现类
 *
 */
@Service("CpnConfMasterServiceImpl")
public class CpnConfMasterServiceImpl extends BaseServiceImpl<CpnConfMasterDTO, CpnConfMasterDO, CpnConfMasterRepository> implements CpnConfMasterService {


    @Override
    public int insertSingle(CpnConfMasterDTO cpnConfMasterDTO) {
        int output = super.insertSingle(cpnConfMasterDTO);
        return output;
    }

    @Override
    public int updateByPk(CpnConfMasterDTO cpnConfMasterDTO) {
        int output = super.updateByPk(cpnConfMasterDTO);
        return output;
    }

    @Override
    public CpnConfMasterDTO queryByPk(CpnConfMasterDTO cpnConfMasterDTO) {
        CpnConfMasterDTO output =(CpnConfMasterDTO) super.queryByPk(cpnConfMasterDTO);
        return output;
    }

    @Override
    public int deleteByPk(CpnConfMasterDTO cpnConfMasterDTO) {
        int output = super.deleteByPk(cpnConfMasterDTO);
        return output;
    }

    /**
     * Paged through queryListByPage, unlike the product form service's unpaged list.
     */
    @Override
    public List<CpnConfMasterDTO> queryList(CpnConfMasterDTO cpnConfMasterDTO) {
        List<CpnConfMasterDTO> output = super.queryListByPage(cpnConfMasterDTO);
        return output;
    }

    /**
     * Type "insert" deletes, one at a time, every row that matches the DTO used as a filter, then
     * batch-inserts the list. Other types, null included, only append.
     */
    public int excelImport(String excelUploadType, CpnConfMasterDTO cpnConfMasterDTO, List<CpnConfMasterDTO> list) {
        if (StringUtils.equals(excelUploadType, "insert")) {
            List<CpnConfMasterDO> deleteList = getRepository().queryList(beanCopy(cpnConfMasterDTO, CpnConfMasterDO.class));
            if (CollectionUtils.isNotEmpty(deleteList)) {
                deleteList.forEach(del -> getRepository().deleteByPk(del));
            }
        }
        return batchInsert(list);
    }

}
