/*
 * Turns each data row of an uploaded parameter sheet into a CpnConfParamDTO seeded from shared
 * upload values. After the bean copy, two text columns, the in/out flag and the input assignment
 * method, are mapped from Chinese labels to single-character codes. The caller reads getParamList
 * once EasyExcel has finished the read.
 */
package com.lorrevo.allinflow.cpn.web.operation;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfParamDTO;
import com.lorrevo.framework.beans.core.util.BeanUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * 组件参数excel导入
 */
public class CpnConfParamExcelListener extends AnalysisEventListener<CpnConfParamExcelListener.CpnConfParamExcelItem> {

    /**
     * Starts empty and gains one entry per data row, in sheet order.
     */
    private List<CpnConfParamDTO> paramList;

    /**
     * Shared values copied into every row's DTO before the row itself.
     */
    private CpnConfParamDTO uploadParam;

    public CpnConfParamExcelListener(CpnConfParamDTO uploadParam) {
        this.uploadParam = uploadParam;
        this.paramList = new ArrayList<>();
    }
    /**
     * 处理excel中每一行的数据，并将其添加到参数列表中
     *
     * @param data    excel中每一行的数据
     * @param context 分析上下文
     */
    @Override
    public void invoke(CpnConfParamExcelItem data, AnalysisContext context) {
        CpnConfParamDTO vo = new CpnConfParamDTO();
        BeanUtility.beanCopy(uploadParam, vo);
        BeanUtility.beanCopy(data, vo);
        // Setting these two fields after the copies makes the char codes the final values,
        // whatever the bean copy did with the text columns.
        vo.setParamInoutType(convertParamInoutType(data.getParamInoutType()));
        vo.setInEvalMethod(convertInEvalMethod(data.getInEvalMethod()));
        paramList.add(vo);
    }
    /**
     * 在所有数据分析完成后执行的方法
     *
     * @param context 分析上下文
     */
    @Override
    public void doAfterAllAnalysed(AnalysisContext context) {

    }

    private char convertParamInoutType(String value) {
        // null is turned into an empty string so the switch cannot throw; only the exact label 入参
        // gives 'I', and any other text, blank cell or null gives 'O'.
        switch (value == null ? "" : value) {
            case "入参":
                return 'I';
            default:
                return 'O';
        }
    }

    private char convertInEvalMethod(String value) {
        // Same pattern: 手动适配 gives 'C', and every other value, including a missing one, gives 'A'.
        switch (value == null ? "" : value) {
            case "手动适配":
                return 'C';
            default:
                return 'A';
        }
    }

    /**
     * Returns the live list, which is complete only after the read ends.
     */
    public List<CpnConfParamDTO> getParamList() {
        return paramList;
    }
    /**
     * 内部类，用于表示excel中每一行的数据
     */
    public static class CpnConfParamExcelItem {
        @ExcelProperty(value = "参数名称")
        private String paramName;

        public String getParamName() {
            return paramName;
        }

        public void setParamName(String paramName) {
            this.paramName = paramName;
        }

        @ExcelProperty(value = "参数描述")
        private String paramDesc;

        public String getParamDesc() {
            return paramDesc;
        }

        public void setParamDesc(String paramDesc) {
            this.paramDesc = paramDesc;
        }

        /**
         * Holds label text such as 入参, which invoke replaces with a code in the DTO.
         */
        @ExcelProperty(value = "参数输入输出标志")
        private String paramInoutType;

        public String getParamInoutType() {
            return paramInoutType;
        }

        public void setParamInoutType(String paramInoutType) {
            this.paramInoutType = paramInoutType;
        }

        @ExcelProperty(value = "入参赋值方式")
        private String inEvalMethod;

        public String getInEvalMethod() {
            return inEvalMethod;
        }

        public void setInEvalMethod(String inEvalMethod) {
            this.inEvalMethod = inEvalMethod;
        }

        @ExcelProperty(value = "组件标识")
        private String cpnId;

        public String getCpnId() {
            return cpnId;
        }

        public void setCpnId(String cpnId) {
            this.cpnId = cpnId;
        }
    }
}
