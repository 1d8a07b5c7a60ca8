/*
 * Collects the rows of an uploaded component sheet into a list of DTOs, one per data row. The
 * controller creates one listener per import with a DTO of shared upload values, hands it to
 * EasyExcel, and reads getList after doRead returns. Each row's DTO starts as a copy of the shared
 * values and is then overlaid with the row's cells. The list grows in sheet order, and the shared
 * DTO is only read, never changed.
 */
package com.lorrevo.allinflow.cpn.web.operation;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfMasterProductFormDTO;
import com.lorrevo.framework.beans.core.util.BeanUtility;

import java.util.ArrayList;
import java.util.List;

public class CpnConfMasterProductFormExcelListener extends AnalysisEventListener<CpnConfMasterProductFormExcelListener.CpnConfMasterExcelItem> {
    /**
     * Request-level values such as the login user; the same object is the copy source for every
     * row.
     */
    private CpnConfMasterProductFormDTO uploadParams;
    /**
     * Starts empty, so a sheet with no data rows yields an empty list instead of null.
     */
    private List<CpnConfMasterProductFormDTO> list;

    /**
     * Returns the live list itself, which is complete only after the read has finished.
     */
    public List<CpnConfMasterProductFormDTO> getList() {
        return list;
    }
    public CpnConfMasterProductFormExcelListener(CpnConfMasterProductFormDTO uploadParams) {
        this.uploadParams = uploadParams;
        this.list = new ArrayList<>();
    }
    /**
     * 处理excel中每一行的数据，并将其添加到列表中
     *
     * @param data    excel中每一行的数据
     * @param context 分析上下文
     */
    @Override
    public void invoke(CpnConfMasterExcelItem data, AnalysisContext context) {
        CpnConfMasterProductFormDTO vo = new CpnConfMasterProductFormDTO();
        // Shared values are copied first and the row second, so where both set the same property
        // the cell value wins; for example, a 组件状态 cell overrides a cpnState request parameter.
        BeanUtility.beanCopy(uploadParams, vo);
        BeanUtility.beanCopy(data, vo);
        // Rows are appended in read order, one DTO each.
        list.add(vo);
    }
    /**
     * 在所有数据分析完成后执行的方法
     *
     * @param context 分析上下文
     */
    @Override
    public void doAfterAllAnalysed(AnalysisContext context) {

    }
    /**
     * 内部类，用于表示excel中每一行的数据
     */
    public static class CpnConfMasterExcelItem {
        /**
         * Every column is bound as a String, and EasyExcel fills a field only when the sheet has a
         * header cell with exactly this text.
         */
        @ExcelProperty(value = "创建时间")
        private String createTime;
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
        public String getCreateTime() {
            return createTime;
        }

        @ExcelProperty(value = "组件描述")
        private String cpnRemarks;
        public void setCpnRemarks(String cpnRemarks) {
            this.cpnRemarks = cpnRemarks;
        }
        public String getCpnRemarks() {
            return cpnRemarks;
        }

        @ExcelProperty(value = "所属业务类型")
        private String ownerBizType;
        public void setOwnerBizType(String ownerBizType) {
            this.ownerBizType = ownerBizType;
        }
        public String getOwnerBizType() {
            return ownerBizType;
        }

        @ExcelProperty(value = "所属业务线")
        private String ownerBizLine;
        public void setOwnerBizLine(String ownerBizLine) {
            this.ownerBizLine = ownerBizLine;
        }
        public String getOwnerBizLine() {
            return ownerBizLine;
        }

        @ExcelProperty(value = "组件类型")
        private String cpnType;
        public void setCpnType(String cpnType) {
            this.cpnType = cpnType;
        }
        public String getCpnType() {
            return cpnType;
        }

        /**
         * The sheet's state text goes into the DTO as given; this listener checks no values.
         */
        @ExcelProperty(value = "组件状态")
        private String cpnState;
        public void setCpnState(String cpnState) {
            this.cpnState = cpnState;
        }
        public String getCpnState() {
            return cpnState;
        }

        @ExcelProperty(value = "组件配置地址")
        private String cpnConfigUrl;
        public void setCpnConfigUrl(String cpnConfigUrl) {
            this.cpnConfigUrl = cpnConfigUrl;
        }
        public String getCpnConfigUrl() {
            return cpnConfigUrl;
        }

        @ExcelProperty(value = "所属业务产品")
        private String ownerBizProduct;
        public void setOwnerBizProduct(String ownerBizProduct) {
            this.ownerBizProduct = ownerBizProduct;
        }
        public String getOwnerBizProduct() {
            return ownerBizProduct;
        }

        @ExcelProperty(value = "创建人")
        private String createUser;
        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }
        public String getCreateUser() {
            return createUser;
        }

        @ExcelProperty(value = "组件名称")
        private String cpnName;
        public void setCpnName(String cpnName) {
            this.cpnName = cpnName;
        }
        public String getCpnName() {
            return cpnName;
        }

        @ExcelProperty(value = "组件编号")
        private String cpnCode;
        public void setCpnCode(String cpnCode) {
            this.cpnCode = cpnCode;
        }
        public String getCpnCode() {
            return cpnCode;
        }

        @ExcelProperty(value = "更新人")
        private String updateUser;
        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }
        public String getUpdateUser() {
            return updateUser;
        }

        /**
         * The version text is copied as given, unlike beforeUpdate, which computes the next
         * version itself.
         */
        @ExcelProperty(value = "组件版本")
        private String cpnVersion;
        public void setCpnVersion(String cpnVersion) {
            this.cpnVersion = cpnVersion;
        }
        public String getCpnVersion() {
            return cpnVersion;
        }

        @ExcelProperty(value = "组件类别")
        private String cpnCategory;
        public void setCpnCategory(String cpnCategory) {
            this.cpnCategory = cpnCategory;
        }
        public String getCpnCategory() {
            return cpnCategory;
        }

        @ExcelProperty(value = "所属能力中心")
        private String ownerAbilityCenter;
        public void setOwnerAbilityCenter(String ownerAbilityCenter) {
            this.ownerAbilityCenter = ownerAbilityCenter;
        }
        public String getOwnerAbilityCenter() {
            return ownerAbilityCenter;
        }

        /**
         * The row's component id; because it is copied after the shared values, it takes
         * precedence over a cpnId sent with the request.
         */
        @ExcelProperty(value = "组件标识")
        private String cpnId;
        public void setCpnId(String cpnId) {
            this.cpnId = cpnId;
        }
        public String getCpnId() {
            return cpnId;
        }

        @ExcelProperty(value = "更新时间")
        private String updateTime;
        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * The implementation class name is kept as plain text; nothing here checks it.
         */
        @ExcelProperty(value = "组件实现类")
        private String cpnClass;
        public void setCpnClass(String cpnClass) {
            this.cpnClass = cpnClass;
        }
        public String getCpnClass() {
            return cpnClass;
        }
    }
}
