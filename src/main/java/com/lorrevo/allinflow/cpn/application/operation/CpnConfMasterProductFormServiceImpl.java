/*
 * Keeps product component records, with insert defaults, versioned updates, Excel import and
 * single-record Excel export. Every insert forces category "P" and defaults a blank state to "0".
 * updateByPk reads the stored row and re-inserts it under a new random id with state "3". It then
 * updates the original key with the next version. The export writes the workbook inside
 * try/finally, so the workbook is closed even when building or writing fails.
 */
package com.lorrevo.allinflow.cpn.application.operation;

import com.lorrevo.allinflow.cpn.acl.repository.CpnConfMasterProductFormRepository;
import com.lorrevo.allinflow.cpn.domain.entity.CpnConfMasterProductFormDO;
import com.lorrevo.allinflow.cpn.facade.operation.CpnConfMasterProductFormService;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfMasterProductFormDTO;
import com.lorrevo.framework.beans.core.base.BaseServiceImpl;
import com.lorrevo.framework.beans.core.vo.DateDataVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.security.SecureRandom;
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
 * 组件信息表(详情+版本)(CpnConfMasterProductForm)服务实现类
 *
 */
@Service("CpnConfMasterProductFormServiceImpl")
public class CpnConfMasterProductFormServiceImpl extends BaseServiceImpl<CpnConfMasterProductFormDTO, CpnConfMasterProductFormDO, CpnConfMasterProductFormRepository> implements CpnConfMasterProductFormService {

    /**
     * Blank cpnId, version and state get a random 10-character id, "1.0" and "0". Category is set
     * to "P" whatever the caller sent. createUser and createTime are always stamped from the login
     * user and the current time.
     */
    @Override
    public int insertSingle(CpnConfMasterProductFormDTO cpnConfMasterProductFormDTO) {
        // 如果未赋值则产生一个随机Id
        if (Strings.isBlank(cpnConfMasterProductFormDTO.getCpnId())) {
            String randomString = generateRandomString(10, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789");
            cpnConfMasterProductFormDTO.setCpnId(randomString);
        }
        // 类别固定为P
        cpnConfMasterProductFormDTO.setCpnCategory("P");
        // 如果未赋值默认为1.0
        if (Strings.isBlank(cpnConfMasterProductFormDTO.getCpnVersion())) {
            cpnConfMasterProductFormDTO.setCpnVersion("1.0");
        }

        // 如果未赋值默认为0
        if (Strings.isBlank(cpnConfMasterProductFormDTO.getCpnState())) {
            cpnConfMasterProductFormDTO.setCpnState("0");
        }
        // 初始化创建人与创建时间
        cpnConfMasterProductFormDTO.setCreateUser(cpnConfMasterProductFormDTO.getLoginUserId());
        cpnConfMasterProductFormDTO.setCreateTime(DateDataVO.getCurrentTime());
        // 调用基类插入操作
        int output = super.insertSingle(cpnConfMasterProductFormDTO);
        return output;
    }

    /**
     * The stored row must be read before the update so its old values can be archived. The
     * archived copy gets state "3" and a fresh id. The caller's DTO then gets the next version and
     * overwrites the original key. Only the update's count is returned.
     */
    @Override
    public int updateByPk(CpnConfMasterProductFormDTO cpnConfMasterProductFormDTO) {
        CpnConfMasterProductFormDTO history = (CpnConfMasterProductFormDTO) super.queryByPk(cpnConfMasterProductFormDTO);
        // 更新版本号
        String version = generateNextVersion(history.getCpnVersion());
        // 插入原有记录为历史版本
        history.setCpnState("3");
        history.setUpdateUser(cpnConfMasterProductFormDTO.getLoginUserId());
        history.setUpdateTime(DateDataVO.getCurrentTime());
        // A new id keeps the archived copy from reusing the key of the row that is updated next.
        history.setCpnId(generateRandomString(10, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"));
        int output = super.insertSingle(history);
        // 更新新记录
        cpnConfMasterProductFormDTO.setCpnVersion(version);
        cpnConfMasterProductFormDTO.setUpdateUser(cpnConfMasterProductFormDTO.getLoginUserId());
        cpnConfMasterProductFormDTO.setUpdateTime(DateDataVO.getCurrentTime());
        output = super.updateByPk(cpnConfMasterProductFormDTO);
        return output;
    }

    @Override
    public CpnConfMasterProductFormDTO queryByPk(CpnConfMasterProductFormDTO cpnConfMasterProductFormDTO) {
        CpnConfMasterProductFormDTO output = (CpnConfMasterProductFormDTO) super.queryByPk(cpnConfMasterProductFormDTO);
        return output;
    }

    @Override
    public int deleteByPk(CpnConfMasterProductFormDTO cpnConfMasterProductFormDTO) {
        int output = super.deleteByPk(cpnConfMasterProductFormDTO);
        return output;
    }

    /**
     * This list query calls the base queryList, not queryListByPage.
     */
    @Override
    public List<CpnConfMasterProductFormDTO> queryList(CpnConfMasterProductFormDTO cpnConfMasterProductFormDTO) {
        List<CpnConfMasterProductFormDTO> output = super.queryList(cpnConfMasterProductFormDTO);
        return output;
    }

    /**
     * Type "insert" first deletes, one at a time, every row that matches the DTO used as a filter,
     * then batch-inserts the list. Any other type, null included, only appends. The return value
     * is the insert count alone.
     */
    public int excelImport(String excelUploadType, CpnConfMasterProductFormDTO cpnConfMasterProductFormDTO, List<CpnConfMasterProductFormDTO> list) {
        if (StringUtils.equals(excelUploadType, "insert")) {
            List<CpnConfMasterProductFormDO> deleteList = getRepository().queryList(beanCopy(cpnConfMasterProductFormDTO, CpnConfMasterProductFormDO.class));
            if (CollectionUtils.isNotEmpty(deleteList)) {
                deleteList.forEach(del -> getRepository().deleteByPk(del));
            }
        }
        return batchInsert(list);
    }

    /**
     * Builds length characters, each picked by SecureRandom from allowedChars. An empty
     * allowedChars makes nextInt(0) throw IllegalArgumentException.
     */
    public static String generateRandomString(int length, String allowedChars) {
        SecureRandom secureRandom = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);

        for (int i = 0; i < length; i++) {
            sb.append(allowedChars.charAt(secureRandom.nextInt(allowedChars.length())));
        }

        return sb.toString();
    }

    /**
     * Adds 0.1 and rounds to one decimal with HALF_UP, so "1.9" gives "2.0" and "1.25" gives
     * "1.4". A null or unparsable version is logged and restarts at "1.0".
     */
    private String generateNextVersion(String currentVersion) {
        try {
            BigDecimal version = new BigDecimal(currentVersion);
            BigDecimal nextVersion = version.add(new BigDecimal("0.1")).setScale(1, RoundingMode.HALF_UP);
            return nextVersion.toPlainString();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return "1.0";
        }
    }

    /**
     * Streams one record as an .xlsx file, with 18 bold headers in row 0 and the record's fields
     * in row 1. If the looked-up record has a blank cpnId, IllegalArgumentException is thrown
     * before the response is touched.
     */
    public void exportToExcel(String cpnId, HttpServletResponse response) throws Exception {

        CpnConfMasterProductFormDTO cpnConfMasterProductFormDTO = new CpnConfMasterProductFormDTO();
        cpnConfMasterProductFormDTO.setCpnId(cpnId);
        cpnConfMasterProductFormDTO = queryByPk(cpnConfMasterProductFormDTO);
        // 检查是否能获取到配置信息
        if (Strings.isBlank(cpnConfMasterProductFormDTO.getCpnId())) {
            throw new IllegalArgumentException("未找到组件ID: " + cpnId);
        }

        // 设置响应头以触发文件下载
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        // URLEncoder writes spaces as '+', and filename* needs %20 instead, so the next line swaps
        // them.
        String fileName = URLEncoder.encode(cpnConfMasterProductFormDTO.getCpnName() + "_组件配置信息.xlsx", "UTF-8");
        fileName = fileName.replaceAll("\\+", "%20"); // 替换空格
        response.setHeader("Content-Disposition", "attachment; filename*=UTF-8''" + fileName);

        // 创建Excel工作簿并将配置信息添加到单个工作表中的各个列中
        Workbook workbook = new XSSFWorkbook();
        // The finally block closes the workbook even when a sheet or cell call, or the write,
        // throws. The stream flush runs only when no exception was thrown.
        try {
        // createSafeSheetName strips characters Excel forbids in sheet names and truncates to 31
        // characters.
        Sheet sheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(cpnConfMasterProductFormDTO.getCpnName() + "配置详情"));

        // 创建标题行
        Row headerRow = sheet.createRow(0);

        String[] headers = {"组件标识", "组件编号", "组件名称", "组件类别", "组件类型", "组件版本", "组件实现类",
                "组件配置地址", "所属业务线", "所属业务类型", "所属业务产品", "所属能力中心", "组件状态", "创建人", "更新时间",
                "创建时间", "更新人", "组件描述"};


        // 设置标题行样式为加粗
        CellStyle headerStyle = workbook.createCellStyle();
        org.apache.poi.ss.usermodel.Font headerFont = workbook.createFont();
        headerFont.setBold(true);
        headerStyle.setFont(headerFont);

        // 填充标题行并设置样式和列宽
        for (int i = 0; i < headers.length; i++) {
            Cell cell = headerRow.createCell(i);
            cell.setCellValue(headers[i]);
            cell.setCellStyle(headerStyle);
            // 调整列宽
            sheet.setColumnWidth(i, 1024 * 5); // 设置固定宽度，例如20个字符宽度
        }

        // 创建数据行
        Row dataRow = sheet.createRow(1);
        // Cell indexes follow the headers array order. Index 14 is the update time and 15 the
        // create time, matching the header labels at the same positions.
        dataRow.createCell(0).setCellValue(cpnConfMasterProductFormDTO.getCpnId());
        dataRow.createCell(1).setCellValue(cpnConfMasterProductFormDTO.getCpnCode());
        dataRow.createCell(2).setCellValue(cpnConfMasterProductFormDTO.getCpnName());
        dataRow.createCell(3).setCellValue(cpnConfMasterProductFormDTO.getCpnCategory());
        dataRow.createCell(4).setCellValue(cpnConfMasterProductFormDTO.getCpnType());
        dataRow.createCell(5).setCellValue(cpnConfMasterProductFormDTO.getCpnVersion());
        dataRow.createCell(6).setCellValue(cpnConfMasterProductFormDTO.getCpnClass());
        dataRow.createCell(7).setCellValue(cpnConfMasterProductFormDTO.getCpnConfigUrl());
        dataRow.createCell(8).setCellValue(cpnConfMasterProductFormDTO.getOwnerBizLine());
        dataRow.createCell(9).setCellValue(cpnConfMasterProductFormDTO.getOwnerBizType());
        dataRow.createCell(10).setCellValue(cpnConfMasterProductFormDTO.getOwnerBizProduct());
        dataRow.createCell(11).setCellValue(cpnConfMasterProductFormDTO.getOwnerAbilityCenter());
        dataRow.createCell(12).setCellValue(cpnConfMasterProductFormDTO.getCpnState());
        dataRow.createCell(13).setCellValue(cpnConfMasterProductFormDTO.getCreateUser());
        dataRow.createCell(14).setCellValue(cpnConfMasterProductFormDTO.getUpdateTime());
        dataRow.createCell(15).setCellValue(cpnConfMasterProductFormDTO.getCreateTime());
        dataRow.createCell(16).setCellValue(cpnConfMasterProductFormDTO.getUpdateUser());
        dataRow.createCell(17).setCellValue(cpnConfMasterProductFormDTO.getCpnRemarks());

        // 将工作簿写入响应输出流
        workbook.write(response.getOutputStream());
        } finally {
            workbook.close();
        }
        response.getOutputStream().flush();
    }

}
