/*
 * Backs CpnConfParamService for component configuration parameters. Single-row queries, inserts
 * and updates convert between CpnConfParamDTO and CpnConfParamDO with the inherited beanCopy and
 * beansCopy helpers and pass the call to CpnConfParamRepository. excelImport is the only
 * multi-step path: it can clear the matching rows before it batch-inserts the uploaded list.
 */
package com.lorrevo.allinflow.cpn.application.operation;

import com.lorrevo.allinflow.cpn.acl.repository.CpnConfParamRepository;
import com.lorrevo.allinflow.cpn.domain.entity.CpnConfParamDO;
import com.lorrevo.allinflow.cpn.facade.operation.CpnConfParamService;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfParamDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>构件配置参数业务实现类</p>
 * <p>包含基础CRUD操作继承自BaseServiceImpl</p>
 * <p>自定义业务方法：insertInfo(新增构件配置参数）;exportToExcel（导出）; excelImport(excel导入))
 *                   queryByCondition(根据条件查询参数); queryByCpnId(根据构件参数编号查询构件参数集合))
 *                   queryByInfo(根据主键查询构件参数配置); updateInfo(更新构件参数配置信息); deleteCpnConfParam(删除构件参数）</p>
 *
 */
@Service("CpnConfParamServiceImpl")
public class CpnConfParamServiceImpl extends BaseServiceImpl<CpnConfParamDTO, CpnConfParamDO, CpnConfParamRepository> implements CpnConfParamService {

    @Autowired
    private CpnConfParamRepository cpnConfParamRepository;


    @SuppressWarnings("all")
    @Override
    public int insertInfo(CpnConfParamDTO input) {
        CpnConfParamDO cpnConfParamDO=(CpnConfParamDO)beanCopy(input,CpnConfParamDO.class);
        return cpnConfParamRepository.insertInfo(cpnConfParamDO);
    }
    @SuppressWarnings("all")
    @Override
    public List<CpnConfParamDTO> queryByCondition(CpnConfParamDTO input){
        // The DTO is passed to the repository unchanged as the filter; only the returned rows are
        // converted.
        List<CpnConfParamDO> list=cpnConfParamRepository.queryByCondition(input);
        return beansCopy(list, CpnConfParamDTO.class);
    }

    @SuppressWarnings("all")
    @Override
    public List<CpnConfParamDTO> queryByCpnId(String cpnId) {
        List<CpnConfParamDO> list=cpnConfParamRepository.queryByCpnId(cpnId);
        return beansCopy(list,CpnConfParamDTO.class);
    }

    @Override
    public int deleteCpnConfParam(CpnConfParamDTO input) {
        // The delete also receives the DTO without any conversion to a DO.
        return cpnConfParamRepository.deleteCpnConfParam(input);
    }

    @SuppressWarnings("all")
    @Override
    public int updateInfo(CpnConfParamDTO input) {
        CpnConfParamDO cpnConfParamDO=(CpnConfParamDO)beanCopy(input,CpnConfParamDO.class);
        return cpnConfParamRepository.updateInfo(cpnConfParamDO);
    }

    @SuppressWarnings("all")
    @Override
    public CpnConfParamDTO queryByInfo(CpnConfParamDTO input) {
        CpnConfParamDO cpnConfParamDO=cpnConfParamRepository.queryByInfo(input);
        return beanCopy(cpnConfParamDO,CpnConfParamDTO.class);
    }

    @Override
    public int excelImport(String excelUploadType, CpnConfParamDTO uploadParams, List<CpnConfParamDTO> list) {
        // StringUtils.equals is null-safe, so a null upload type, or any other type such as
        // "update", skips the clearing step and only appends. With "insert", every stored row
        // matching the upload parameters is fetched and deleted, one primary key at a time, before
        // the new list goes in.
        if (StringUtils.equals(excelUploadType, "insert")) {
            List<CpnConfParamDO> deleteList = this.getRepository().queryList(beanCopy(uploadParams, CpnConfParamDO.class));
            if (CollectionUtils.isNotEmpty(deleteList)) {
                deleteList.forEach(del -> this.getRepository().deleteByPk(del));
            }
        }
        // Returns the count from the inherited batchInsert; rows deleted above are not counted in
        // it.
        return this.batchInsert(list);
    }

    @Override
    public void exportToExcel(String cpnId, HttpServletResponse response) throws Exception {
        // 暂未实现
    }
}
