/*
 * Turns the rows of the component sheet of an uploaded workbook into CpnConfMasterFormDTO objects
 * during an EasyExcel read. EasyExcel maps each row by header name onto CpnConfMasterFormExcelItem
 * and calls invoke. invoke merges the upload-wide values with the row, translates the category and
 * state labels to codes and appends the result to a list. The caller builds one listener per read
 * and takes the list through getList after doRead returns.
 */
package com.lorrevo.allinflow.cpn.web.operation;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.lorrevo.allinflow.cpn.facade.operation.dto.CpnConfMasterFormDTO;
import com.lorrevo.framework.beans.core.util.BeanUtility;

import java.util.ArrayList;
import java.util.List;

public class CpnConfMasterFormExcelListener extends AnalysisEventListener<CpnConfMasterFormExcelListener.CpnConfMasterFormExcelItem> {
    
	/**
	 * Holds the upload-wide values shared by every row, which are copied into each new DTO before
	 * the row's own fields.
	 */
	private CpnConfMasterFormDTO uploadParams;

	/**
	 * Grows by one entry per data row and is never cleared, so one listener instance collects the
	 * rows of one read.
	 */
	private List<CpnConfMasterFormDTO> list;

	public List<CpnConfMasterFormDTO> getList() {
		return list;
	}

	public CpnConfMasterFormExcelListener(CpnConfMasterFormDTO uploadParams) {
		this.uploadParams = uploadParams;
		list = new ArrayList<>();
	}

	@Override
	public void invoke(CpnConfMasterFormExcelItem data, AnalysisContext context) {
      CpnConfMasterFormDTO vo = new CpnConfMasterFormDTO();

		// Order matters here: the row is copied second, so where the copy sets a field from both
		// sources, the row's value wins over the shared upload value.
		BeanUtility.beanCopy(uploadParams, vo);
		BeanUtility.beanCopy(data, vo);
		// These two fields are overwritten after the copy because the sheet holds display labels
		// while the DTO holds codes.
		vo.setCpnCategory(convertCpnCategory(data.getCpnCategory()));
		vo.setCpnState(convertCpnState(data.getCpnState()));

		list.add(vo);
	}

	/**
	 * Maps a category label to its code; for example, "审批组件" gives "A". Any label that matches no
	 * case, including an empty string, gives "B".
	 */
	private String convertCpnCategory(String value){
		// an empty cell yields null; fall back to the default category
		if (value == null) {
			return "B";
		}
		// A switch on a null String throws NullPointerException, so the null check must come
		// before it.
		switch (value){
			case "产品组件":
				return "P";
			case "审批组件":
				return "A";
			case "子流程组件":
				return "S";
			case "路由组件":
				return "R";
		}
		return "B";
	}

	/**
	 * Maps state labels the same way: "已发布" gives "1", "已失效" gives "2", and any other label or a
	 * missing cell gives "0".
	 */
	private String convertCpnState(String value){
		// an empty cell yields null; fall back to the default state
		if (value == null) {
			return "0";
		}
		switch (value){
			case "已发布":
				return "1";
			case "已失效":
				return "2";
		}
		return "0";
	}
	/**
	 * There is nothing to finish after the last row; the collected list is read through getList.
	 */
	@Override
	public void doAfterAllAnalysed(AnalysisContext context) {
	}


	public static class CpnConfMasterFormExcelItem{

		@ExcelProperty("更新时间")
    	private String updateTime;
		@ExcelProperty("组件实现类")
    	private String cpnClass;
		@ExcelProperty("组件标识")
    	private String cpnId;
		@ExcelProperty("组件类型")
    	private String cpnType;
		@ExcelProperty("组件名称")
    	private String cpnName;
		@ExcelProperty("所属业务类型")
    	private String ownerBizType;
		@ExcelProperty("组件编号")
    	private String cpnCode;
		@ExcelProperty("创建人")
    	private String createUser;
		@ExcelProperty("所属业务线")
    	private String ownerBizLine;
		@ExcelProperty("更新人")
    	private String updateUser;
		@ExcelProperty("组件版本")
    	private String cpnVersion;
		@ExcelProperty("组件状态")
    	private String cpnState;
		@ExcelProperty("所属业务产品")
    	private String ownerBizProduct;
		@ExcelProperty("组件配置地址")
    	private String cpnConfigUrl;
		@ExcelProperty("组件类别")
    	private String cpnCategory;
		@ExcelProperty("创建时间")
    	private String createTime;
		@ExcelProperty("所属能力中心")
    	private String ownerAbilityCenter;
		@ExcelProperty("组件描述")
    	private String cpnRemarks;

		public void setUpdateTime(String updateTime) {
			this.updateTime = updateTime;
		}

		public String getUpdateTime() {
			return updateTime;
		}

		public void setCpnClass(String cpnClass) {
			this.cpnClass = cpnClass;
		}

		public String getCpnClass() {
			return cpnClass;
		}

		public void setCpnId(String cpnId) {
			this.cpnId = cpnId;
		}

		public String getCpnId() {
			return cpnId;
		}

		public void setCpnType(String cpnType) {
			this.cpnType = cpnType;
		}

		public String getCpnType() {
			return cpnType;
		}

		public void setCpnName(String cpnName) {
			this.cpnName = cpnName;
		}

		public String getCpnName() {
			return cpnName;
		}

		public void setOwnerBizType(String ownerBizType) {
			this.ownerBizType = ownerBizType;
		}

		public String getOwnerBizType() {
			return ownerBizType;
		}

		public void setCpnCode(String cpnCode) {
			this.cpnCode = cpnCode;
		}

		public String getCpnCode() {
			return cpnCode;
		}

		public void setCreateUser(String createUser) {
			this.createUser = createUser;
		}

		public String getCreateUser() {
			return createUser;
		}

		public void setOwnerBizLine(String ownerBizLine) {
			this.ownerBizLine = ownerBizLine;
		}

		public String getOwnerBizLine() {
			return ownerBizLine;
		}

		public void setUpdateUser(String updateUser) {
			this.updateUser = updateUser;
		}

		public String getUpdateUser() {
			return updateUser;
		}

		public void setCpnVersion(String cpnVersion) {
			this.cpnVersion = cpnVersion;
		}

		public String getCpnVersion() {
			return cpnVersion;
		}

		public void setCpnState(String cpnState) {
			this.cpnState = cpnState;
		}

		public String getCpnState() {
			return cpnState;
		}

		public void setOwnerBizProduct(String ownerBizProduct) {
			this.ownerBizProduct = ownerBizProduct;
		}

		public String getOwnerBizProduct() {
			return ownerBizProduct;
		}

		public void setCpnConfigUrl(String cpnConfigUrl) {
			this.cpnConfigUrl = cpnConfigUrl;
		}

		public String getCpnConfigUrl() {
			return cpnConfigUrl;
		}

		public void setCpnCategory(String cpnCategory) {
			this.cpnCategory = cpnCategory;
		}

		public String getCpnCategory() {
			return cpnCategory;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public String getCreateTime() {
			return createTime;
		}

		public void setOwnerAbilityCenter(String ownerAbilityCenter) {
			this.ownerAbilityCenter = ownerAbilityCenter;
		}

		public String getOwnerAbilityCenter() {
			return ownerAbilityCenter;
		}

		public void setCpnRemarks(String cpnRemarks) {
			this.cpnRemarks = cpnRemarks;
		}

		public String getCpnRemarks() {
			return cpnRemarks;
		}

	}
}
