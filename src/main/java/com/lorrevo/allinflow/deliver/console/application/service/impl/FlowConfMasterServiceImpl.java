/*
 * Serves flow configuration records: paged app and template queries, audited insert, update and
 * delete, Excel import and a single-flow Excel export. Each query method copies the DTO into a
 * FlowConfMasterDO with beanCopy, calls the matching repository method, and copies the resulting
 * list back into DTOs. Import can delete the rows matching the upload parameters before
 * batch-inserting, so the upload type decides whether old rows are replaced or kept. Export reads
 * one flow by its batch id and streams a two-row workbook straight into the HTTP response.
 */
package com.lorrevo.allinflow.deliver.console.application.service.impl;

import com.lorrevo.allinflow.deliver.console.acl.repository.FlowConfMasterRepository;
import com.lorrevo.allinflow.deliver.console.domain.entity.FlowConfMasterDO;
import com.lorrevo.allinflow.deliver.console.facade.FlowConfMasterService;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfMasterDTO;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowInstMasterDTO;
import com.lorrevo.framework.beans.core.audit.AuditOperate;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;
import com.lorrevo.framework.beans.core.vo.ResponseData;

import java.net.URLEncoder;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.util.Strings;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.WorkbookUtil;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 流程配置信息 服务实现
 * <p>
 *
 */
@Service("flowConfMasterServiceImpl")
public class FlowConfMasterServiceImpl extends BaseServiceImpl<FlowConfMasterDTO, FlowConfMasterDO, FlowConfMasterRepository> implements FlowConfMasterService {

    /**
     * The repository does the paging; the DTO's fields become the query criteria once copied into
     * a DO.
     */
    public List<FlowConfMasterDTO> queryAppsBatchByPage(FlowConfMasterDTO flowConfMaster) {
        final FlowConfMasterDO param = beanCopy(flowConfMaster, FlowConfMasterDO.class);
        final List<FlowConfMasterDO> list = getRepository().queryAppsBatchByPage(param);
        return beansCopy(list, FlowConfMasterDTO.class);
    }

    /**
     * Same copy, query and copy-back path as queryAppsBatchByPage, but against the template query.
     */
    public List<FlowConfMasterDTO> queryTemplateBatchByPage(FlowConfMasterDTO flowConfMaster) {
        final FlowConfMasterDO param = beanCopy(flowConfMaster, FlowConfMasterDO.class);
        final List<FlowConfMasterDO> list = getRepository().queryTemplateBatchByPage(param);
        return beansCopy(list, FlowConfMasterDTO.class);
    }

    /**
     * 此实现不支持该操作
     */
    public ResponseData<String> startBatchForClient(FlowInstMasterDTO param) { throw new UnsupportedOperationException("startBatchForClient 不应执行到这里"); }

    /**
     * 此实现不执行插件, 始终返回 null
     */
    public FlowInstMasterDTO execPluginWithoutRunBatchInst(FlowInstMasterDTO param) { return null; }

    /**
     * Audit type is fixed at B for flow records, keyed on batchId and named by batchName.
     */
    @Override
    @AuditOperate(action = AuditOperate.Action.Add, auditType = "B", bizKey = "${args[0].batchId}", bizName = "${args[0].batchName}",
            text = "${dynamicLog.action().getName()}了 #${args[0].batchId} ${args[0].batchName}")
    public int insert(FlowConfMasterDTO paramDTO){
        return super.insert(paramDTO);
    }

    @Override
    @AuditOperate(action = AuditOperate.Action.Update, auditType = "B", bizKey = "${args[0].batchId}", bizName = "${args[0].batchName}")
    public int updateByPk(FlowConfMasterDTO paramDTO) {
        // 获取修改前的数据信息用于比较数据变化
        FlowConfMasterDTO oldData = queryByPk(paramDTO);
        // Read before super.updateByPk so oldData reflects the row as stored before this update.
        paramDTO.setOldData(oldData);
        return super.updateByPk(paramDTO);
    }

    @Override
    @AuditOperate(action = AuditOperate.Action.Delete, auditType = "B", bizKey = "${args[0].batchId}", bizName = "${args[0].batchName}",
            text = "${dynamicLog.action().getName()}了 #${args[0].batchId} ${args[0].batchName}")
    public int deleteByPk(FlowConfMasterDTO paramDTO) {
        return super.deleteByPk(paramDTO);
    }

    /**
     * In insert mode the import replaces data: every row matching uploadParams is deleted one by
     * one before the uploaded list is batch-inserted. Any other mode, including null, only
     * inserts; for example excelUploadType update keeps the existing rows and adds the list.
     */
    public int excelImport(String excelUploadType, FlowConfMasterDTO uploadParams, List<FlowConfMasterDTO> list) {
        if(StringUtils.equals(excelUploadType, "insert")) {
            final List<FlowConfMasterDO> deleteList = getRepository().queryList(beanCopy(uploadParams, FlowConfMasterDO.class));
            if(CollectionUtils.isNotEmpty(deleteList)) {
                // These deletes call the repository directly rather than this class's annotated
                // deleteByPk, so no audit annotation applies to them.
                deleteList.forEach(del -> getRepository().deleteByPk(del));
            }
        }
        return batchInsert(list);
    }

    public void exportToExcel(String flowId, HttpServletResponse response) throws Exception {
        // 获取流程配置信息
        FlowConfMasterDTO dto = new FlowConfMasterDTO();
        dto.setBatchId(flowId);
        dto = queryByPk(dto);

        // A blank batchId is treated as no matching flow and rejected before any response header
        // is set.
        if(Strings.isBlank(dto.getBatchId())){
            throw new IllegalArgumentException("未找到流程ID: " + flowId);
        }

        // 设置响应头
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        // URLEncoder turns spaces into +, which the filename* form does not read as a space; a
        // batch name A B encodes to A+B and is rewritten below to A%20B.
        String fileName = URLEncoder.encode(dto.getBatchName() + "_流程配置信息.xlsx", "UTF-8");
        // 将+号替换为%20
        fileName = fileName.replaceAll("\\+", "%20");
        response.setHeader("Content-Disposition", "attachment; filename*=UTF-8''" + fileName);

        // 创建工作簿
        Workbook workbook = new XSSFWorkbook();
        // Closing in finally releases the workbook even if building or writing the sheet fails.
        try {
        // createSafeSheetName replaces characters Excel forbids in sheet names and truncates to 31
        // characters, so any batchName can be used here.
        Sheet sheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(dto.getBatchName() + "配置详情"));

        // 设置表头
        Row headerRow = sheet.createRow(0);
        // There are 26 headers, indexed 0 to 25; the data row below writes the same indices, so
        // adding a column means editing both in step.
        String[] headers = {
                "流程标识", "流程名称", "应用系统简称", "发起方式", "定时周期", "生效日期",
                "任务并发数", "备注", "是否允许重跑", "代理标识", "流水线类型", "流程描述信息模板",
                "应用系统编号", "应用编号", "环境标识", "Paas组件代码", "服务器标识", "流程管理标识",
                "流程执行向导页", "创建用户", "创建时间", "最近修改用户", "最近修改时间", "流程状态",
                "流程来源", "版本号"
        };

        // 创建表头样式（加粗）
        CellStyle headerStyle = workbook.createCellStyle();
        Font headerFont = workbook.createFont();
        headerFont.setBold(true);
        headerStyle.setFont(headerFont);

        // 写入表头
        for (int i = 0; i < headers.length; i++) {
            Cell cell = headerRow.createCell(i);
            cell.setCellValue(headers[i]);
            cell.setCellStyle(headerStyle);
            // POI column widths are in 1/256 of a character, so 5120 gives each column room for
            // about 20 characters.
            sheet.setColumnWidth(i, 5120);
        }

        // 写入数据行
        Row dataRow = sheet.createRow(1);
        dataRow.createCell(0).setCellValue(dto.getBatchId());
        dataRow.createCell(1).setCellValue(dto.getBatchName());
        dataRow.createCell(2).setCellValue(dto.getSubsName());
        dataRow.createCell(3).setCellValue(dto.getLaunchType());
        dataRow.createCell(4).setCellValue(dto.getBatchCronValue());
        dataRow.createCell(5).setCellValue(dto.getValidDate());
        dataRow.createCell(6).setCellValue(dto.getEquallyTaskAmount().intValue());
        dataRow.createCell(7).setCellValue(dto.getRemark());
        // Maps the rerun flag: null gives an empty cell, 1 gives 是, and any other value gives 否.
        dataRow.createCell(8).setCellValue(dto.getIsRunAgain()!=null?("1".equals(dto.getIsRunAgain())?"是":"否"):"");
        dataRow.createCell(9).setCellValue(dto.getAgentId());
        dataRow.createCell(10).setCellValue(dto.getAlType());
        dataRow.createCell(11).setCellValue(dto.getAlDescTemplate());
        dataRow.createCell(12).setCellValue(dto.getSubsId());
        dataRow.createCell(13).setCellValue(dto.getAppId());
        dataRow.createCell(14).setCellValue(dto.getEnvId());
        dataRow.createCell(15).setCellValue(dto.getCbaCode());
        dataRow.createCell(16).setCellValue(dto.getEcsId());
        dataRow.createCell(17).setCellValue(dto.getBatchMgrType());
        dataRow.createCell(18).setCellValue(dto.getBatchGuideUrl());
        dataRow.createCell(19).setCellValue(dto.getCreateUser());
        dataRow.createCell(20).setCellValue(dto.getCreateTime());
        dataRow.createCell(21).setCellValue(dto.getLastModifyUser());
        dataRow.createCell(22).setCellValue(dto.getLastModifyTime());
        dataRow.createCell(23).setCellValue(dto.getBatchState());
        dataRow.createCell(24).setCellValue(dto.getBatchSource());
        dataRow.createCell(25).setCellValue(dto.getFlowVersion());

        // 设置响应并写入
        workbook.write(response.getOutputStream());
        } finally {
            workbook.close();
        }
        // Flushes the servlet output stream after the workbook has written to it and been closed.
        response.getOutputStream().flush();
    }

    /**
     * Looks up by flow id alone and copies each returned DO to a FlowConfMasterDTO; the content of
     * the relation rows is decided by the repository query.
     */
    public List<FlowConfMasterDTO> queryCpnRelList(String flowId) {
        final List<FlowConfMasterDO> list = getRepository().queryCpnRelList(flowId);
        return beansCopy(list, FlowConfMasterDTO.class);
    }
}
