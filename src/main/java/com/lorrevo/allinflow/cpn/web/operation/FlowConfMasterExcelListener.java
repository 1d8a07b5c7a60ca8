/*
 * Gathers spreadsheet rows read by EasyExcel into FlowConfMasterDTO objects for a flow master
 * upload. EasyExcel binds each row by header title onto the nested FlowConfMasterExcelItem. invoke
 * then builds a DTO by copying the upload-wide values first and the row's values over them, and
 * maps two text columns to single-letter codes. Results build up in an in-memory list that the
 * caller reads through getList after reading ends; doAfterAllAnalysed does nothing. One instance
 * keeps its list for its lifetime, so reusing it for a second read keeps the rows of the first.
 */
package com.lorrevo.allinflow.cpn.web.operation;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.lorrevo.allinflow.deliver.console.facade.dto.FlowConfMasterDTO;
import com.lorrevo.framework.beans.core.util.BeanUtility;

import java.util.ArrayList;
import java.util.List;

public class FlowConfMasterExcelListener extends AnalysisEventListener<FlowConfMasterExcelListener.FlowConfMasterExcelItem> {

    /**
     * Values applied to every row before the row's own cells; this class never changes them.
     */
    private FlowConfMasterDTO uploadParams;

    /**
     * Gains one DTO per row, in the order rows arrive; it is created in the constructor and never
     * replaced, so getList never returns null.
     */
    private List<FlowConfMasterDTO> list;

    public List<FlowConfMasterDTO> getList() {
        return list;
    }

    public FlowConfMasterExcelListener(FlowConfMasterDTO uploadParams) {
        this.uploadParams = uploadParams;
        this.list = new ArrayList<>();
    }

    @Override
    public void invoke(FlowConfMasterExcelItem data, AnalysisContext context) {
        FlowConfMasterDTO vo = new FlowConfMasterDTO();
        // Copy order matters: the row is copied second, so for any property both objects share,
        // the row's copy is applied last.
        BeanUtility.beanCopy(uploadParams, vo);
        BeanUtility.beanCopy(data, vo);
        // Whatever raw cell text the copy above put into these two properties is overwritten here
        // with a code.
        vo.setBatchSource(convertBatchSource(data.getBatchSource()));
        vo.setFlowCategory(convertFlowCategory(data.getFlowCategory()));
        list.add(vo);
    }

    /**
     * Maps the source cell to a code: the one listed label gives B, and null, blank or any other
     * text gives A. For example, an empty cell yields A.
     */
    private String convertBatchSource(String value) {
        if (value == null) {
            return "A";
        }
        switch (value) {
            case "自定义":
                return "B";
            default:
                return "A";
        }
    }

    /**
     * Uses the same scheme as convertBatchSource for the category column; matching is exact, so a
     * label with extra spaces falls back to A.
     */
    private String convertFlowCategory(String value) {
        if (value == null) {
            return "A";
        }
        switch (value) {
            case "业务流程":
                return "B";
            default:
                return "A";
        }
    }

    /**
     * Nothing needs finishing after the last row; callers take the collected rows from getList.
     */
    @Override
    public void doAfterAllAnalysed(AnalysisContext context) {

    }

    public static class FlowConfMasterExcelItem {
        @ExcelProperty("流程标识")
        private String batchId;
        @ExcelProperty("流程名称")
        private String batchName;
        @ExcelProperty("流程来源")
        private String batchSource;
        @ExcelProperty("执行节点标识")
        private String agentId;
        @ExcelProperty("生效日期")
        private String validDate;
        @ExcelProperty("任务并发数")
        private Integer equallyTaskAmount;
        @ExcelProperty("是否允许重跑")
        private String isRunAgain;
        @ExcelProperty("流程管理标识")
        private String batchMgrType;
        @ExcelProperty("流程类别")
        private String flowCategory;
        @ExcelProperty("适用应用大类")
        private String adapterAppType1;
        @ExcelProperty("适用应用小类")
        private String adapterAppType2;
        @ExcelProperty("流程描述信息模板")
        private String alDescTemplate;
        @ExcelProperty("流程执行向导页")
        private String batchGuideUrl;
        @ExcelProperty("备注")
        private String remark;
        @ExcelProperty("创建人")
        private String createUser;
        /**
         * Like validDate, the creation time is kept as raw cell text and is not parsed into a
         * date.
         */
        @ExcelProperty("创建时间")
        private String createTime;

        public String getBatchId() {
            return batchId;
        }

        public void setBatchId(String batchId) {
            this.batchId = batchId;
        }

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getBatchSource() {
            return batchSource;
        }

        public void setBatchSource(String batchSource) {
            this.batchSource = batchSource;
        }

        public String getAgentId() {
            return agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public String getValidDate() {
            return validDate;
        }

        public void setValidDate(String validDate) {
            this.validDate = validDate;
        }

        public Integer getEquallyTaskAmount() {
            return equallyTaskAmount;
        }

        public void setEquallyTaskAmount(Integer equallyTaskAmount) {
            this.equallyTaskAmount = equallyTaskAmount;
        }

        public String getIsRunAgain() {
            return isRunAgain;
        }

        public void setIsRunAgain(String isRunAgain) {
            this.isRunAgain = isRunAgain;
        }

        public String getBatchMgrType() {
            return batchMgrType;
        }

        public void setBatchMgrType(String batchMgrType) {
            this.batchMgrType = batchMgrType;
        }

        public String getFlowCategory() {
            return flowCategory;
        }

        public void setFlowCategory(String flowCategory) {
            this.flowCategory = flowCategory;
        }

        public String getAdapterAppType1() {
            return adapterAppType1;
        }

        public void setAdapterAppType1(String adapterAppType1) {
            this.adapterAppType1 = adapterAppType1;
        }

        public String getAdapterAppType2() {
            return adapterAppType2;
        }

        public void setAdapterAppType2(String adapterAppType2) {
            this.adapterAppType2 = adapterAppType2;
        }

        public String getAlDescTemplate() {
            return alDescTemplate;
        }

        public void setAlDescTemplate(String alDescTemplate) {
            this.alDescTemplate = alDescTemplate;
        }

        public String getBatchGuideUrl() {
            return batchGuideUrl;
        }

        public void setBatchGuideUrl(String batchGuideUrl) {
            this.batchGuideUrl = batchGuideUrl;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
