/*
 * Describes one import entry by class name, import type code, table model id and project code,
 * which are the fields the contexts' addImport joins into its duplicate key. The nested ImportType
 * enum supplies the type codes.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

/**
 * import 语句对象
 *
 */
public class OsrvArrangeImport {
	/** 类名称 **/
	private String className;
	/** import 类型 **/
	private String importType;
	/** 对应表模型ID **/
	private String tableModelId;

	private String projectCode;
	
	public OsrvArrangeImport() {
	}

	/**
	 * importType must not be null; only its code is stored, so ImportType.PO is kept as po.
	 */
	public OsrvArrangeImport(String projectCode, String className, ImportType importType){
		this.projectCode = projectCode;
		this.className = className;
		this.importType = importType.getCode();
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getImportType() {
		return importType;
	}

	public void setImportType(String importType) {
		this.importType = importType;
	}

	public String getProjectCode() {
		// Null reads as empty, so addImport's non-blank test treats null and empty project codes
		// alike and keys on the class name alone.
		return projectCode == null ? "" : projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getTableModelId() {
		return tableModelId;
	}

	public void setTableModelId(String tableModelId) {
		this.tableModelId = tableModelId;
	}

	/**
	 * import 类型枚举对象
	 */
	public enum ImportType {

		SDK("sdk", "sdk VO 导入"),
		PO("po", "po导入"),
		DO("do", "do导入"),
		VO("vo", "vo导入"),
		DTO("dto", "dto导入"),
		Mapper("mapper", "mapper导入"),
		Facade("facade", "服务接口导入"),
		EnumType("enumType", "枚举赋值导入"),
		/**
		 * The code stored for this constant is vali, not the constant name.
		 */
		Valid("vali", "校验类导入"),
		Custom("custom", "自定义导入");

		private String code;
		private String name;

		ImportType(String code, String name) {
			this.code = code;
			this.name = name;
		}

		public String getCode() {
			return code;
		}

		/**
		 * Enum constants are shared, so setCode changes the code that every later getCode call and
		 * this class's constructor see.
		 */
		public void setCode(String code) {
			this.code = code;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
