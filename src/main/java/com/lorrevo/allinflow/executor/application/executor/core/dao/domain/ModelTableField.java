/*
 * Holds one table column's definition as a mutable bean built on BaseInfo: its id and owning
 * table, names, physical type with length and precision, dictionary and standard-item links, key
 * and null flags, default value, audit users and times, and Java-side naming. A parallel set of
 * pre-prefixed attributes repeats the type, naming, dictionary and option values.
 * getPreFieldTypeSQL renders those the same way getFieldTypeSQL renders the current ones.
 * getDataMarkFlagName turns the stored dataMarkFlag code into a display name through
 * DataMarkFlag.getByCode. Every other method only reads or writes a single field, so no call order
 * is required.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.allinflow.console.types.DataMarkFlag;
import com.lorrevo.allinflow.executor.application.executor.core.plugin.util.FieldIgnore;
import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * <p>
 * 表字段信息
 * </p>
 *
 *
 */
public class ModelTableField extends BaseInfo {

    /**
     * Kept at 1; Java serialization compares this value, so changing it makes instances serialized
     * earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 字段标识
     */
	private String fieldId;
    /**
     * 所属表
     */
	private String objectId;
    /**
     * 字段英文名
     */
	private String fieldCode;
    /**
     * 字段中文名
     */
	private String fieldName;
    /**
     * 字段描述
     */
	private String fieldDesc;
    /**
     * 标准项
     */
	private String itemId;

	/**
	 * 标准项编码
	 */
	private String itemCode;

	/**
	 * 标准项名称
	 */
	private String itemName;
    /**
     * 字段顺序
     */
    private Integer fieldOrder;
    /**
     * 物理类型
     */
	private String fieldType;
    /**
     * 字段长度
     */
	private Integer fieldLength;
    /**
     * 字段精度
     */
	private Integer fieldPrecision;
    /**
     * 字典项
     */
	private String dictId;
    /**
     * 选项
     */
	private String fieldOption;
    /**
     * 是否主键
     */
	private String isPk;
    /**
     * 是否可为空
     */
	private String isAllowNull;
    /**
     * 默认值
     */
	private String defValue;
    /**
     * 创建人
     */
	private String createUser;
    /**
     * 创建时间
     */
	private String createTime;
    /**
     * 最后修改人
     */
	private String lastModifyUser;
    /**
     * 最后修改时间
     */
	private String lastModifyTime;

	/**
	 * 数据标准标记
	 */

	private String dataStdFlag;

	/**
	 * 数据标记
	 */
	private String dataMarkFlag;

	/**
	 * 中台字段类型
	 */
	private Integer middleDataType;

	/**
	 * java类型
	 */
	private String javaDataType;

	/**
	 * preFieldCode through preDictId, together with preFieldOption below, mirror fieldCode,
	 * fieldName, fieldType, fieldLength, fieldPrecision, dictId and fieldOption. Only
	 * preFieldType, preFieldLength and preFieldPrecision feed a derived value, in
	 * getPreFieldTypeSQL.
	 */
	private String preFieldCode;

	private String preFieldName;

	private String preFieldType;

	private Integer preFieldLength;

	private Integer preFieldPrecision;

	private String preDictId;

	private String ItemDslId;

	private String dictDslId;

	/**
	 * Of the pre-prefixed fields only preFieldOption carries FieldIgnore, so anything that treats
	 * FieldIgnore fields differently handles it apart from the other pre-prefixed values.
	 */
	@FieldIgnore
	private String preFieldOption;

	/**
	 * objectCode through javaType all carry FieldIgnore as well. Several repeat fields that
	 * ModelTableInfo also holds (objectCode, objectName, subsId, appId, bizDbName), but nothing in
	 * this class copies them from there.
	 */
	@FieldIgnore
	private String objectCode;

	@FieldIgnore
	private String objectName;

	@FieldIgnore
	private String fieldFlag;

	@FieldIgnore
	private String subsId;
	@FieldIgnore
	private String appId;
	@FieldIgnore
	private String bizDbName;

	@FieldIgnore
	private String javaPropertyName;

	@FieldIgnore
	private String javaMethodName;

	@FieldIgnore
	private String javaType;
	public String getDataStdFlag() {
		return dataStdFlag;
	}

	public void setDataStdFlag(String dataStdFlag) {
		this.dataStdFlag = dataStdFlag;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	public String getFieldId() {
		return this.fieldId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getObjectId() {
		return this.objectId;
	}

	public void setFieldCode(String fieldCode) {
		this.fieldCode = fieldCode;
	}

	public String getFieldCode() {
		return this.fieldCode;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFieldName() {
		return this.fieldName;
	}

	public void setFieldDesc(String fieldDesc) {
		this.fieldDesc = fieldDesc;
	}

	public String getFieldDesc() {
		return this.fieldDesc;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getItemId() {
		return this.itemId;
	}

	public void setFieldOrder(Integer fieldOrder) {
		this.fieldOrder = fieldOrder;
	}

	public Integer getFieldOrder() {
		return this.fieldOrder;
	}

	public void setFieldType(String fieldType) {
		this.fieldType = fieldType;
	}

	public String getFieldType() {
		return this.fieldType;
	}

	public void setFieldLength(Integer fieldLength) {
		this.fieldLength = fieldLength;
	}

	public Integer getFieldLength() {
		return this.fieldLength;
	}

	public void setFieldPrecision(Integer fieldPrecision) {
		this.fieldPrecision = fieldPrecision;
	}

	public Integer getFieldPrecision() {
		return this.fieldPrecision;
	}

	public void setFieldOption(String fieldOption) {
		this.fieldOption = fieldOption;
	}

	public String getFieldOption() {
		return this.fieldOption;
	}

	public void setIsPk(String isPk) {
		this.isPk = isPk;
	}

	public String getIsPk() {
		return this.isPk;
	}

	public void setIsAllowNull(String isAllowNull) {
		this.isAllowNull = isAllowNull;
	}

	public String getIsAllowNull() {
		return this.isAllowNull;
	}

	public void setDefValue(String defValue) {
		this.defValue = defValue;
	}

	public String getDefValue() {
		return this.defValue;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getCreateUser() {
		return this.createUser;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreateTime() {
		return this.createTime;
	}

	public void setLastModifyUser(String lastModifyUser) {
		this.lastModifyUser = lastModifyUser;
	}

	public String getLastModifyUser() {
		return this.lastModifyUser;
	}

	public void setLastModifyTime(String lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}

	public String getLastModifyTime() {
		return this.lastModifyTime;
	}

	public String getDictId() {
		return dictId;
	}

	public void setDictId(String dictId) {
		this.dictId = dictId;
	}

	public Integer getMiddleDataType() {
		return middleDataType;
	}

	public void setMiddleDataType(Integer middleDataType) {
		this.middleDataType = middleDataType;
	}

	public String getJavaDataType() {
		return javaDataType;
	}

	public void setJavaDataType(String javaDataType) {
		this.javaDataType = javaDataType;
	}

	public String getObjectCode() {
		return objectCode;
	}

	public void setObjectCode(String objectCode) {
		this.objectCode = objectCode;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public String getDataMarkFlag() {
		return dataMarkFlag;
	}

	public void setDataMarkFlag(String dataMarkFlag) {
		this.dataMarkFlag = dataMarkFlag;
	}

	public String getFieldFlag() {
		return fieldFlag;
	}

	public void setFieldFlag(String fieldFlag) {
		this.fieldFlag = fieldFlag;
	}

	public String getPreFieldCode() {
		return preFieldCode;
	}

	public void setPreFieldCode(String preFieldCode) {
		this.preFieldCode = preFieldCode;
	}

	public String getPreFieldName() {
		return preFieldName;
	}

	public void setPreFieldName(String preFieldName) {
		this.preFieldName = preFieldName;
	}

	public String getPreFieldType() {
		return preFieldType;
	}

	public void setPreFieldType(String preFieldType) {
		this.preFieldType = preFieldType;
	}

	public Integer getPreFieldLength() {
		return preFieldLength;
	}

	public void setPreFieldLength(Integer preFieldLength) {
		this.preFieldLength = preFieldLength;
	}

	public Integer getPreFieldPrecision() {
		return preFieldPrecision;
	}

	public void setPreFieldPrecision(Integer preFieldPrecision) {
		this.preFieldPrecision = preFieldPrecision;
	}

	public String getPreDictId() {
		return preDictId;
	}

	public void setPreDictId(String preDictId) {
		this.preDictId = preDictId;
	}

	public String getPreFieldOption() {
		return preFieldOption;
	}

	public void setPreFieldOption(String preFieldOption) {
		this.preFieldOption = preFieldOption;
	}

	/**
	 * Builds the column type text from fieldType, fieldLength and fieldPrecision, with a space
	 * after the comma. VARCHAR with length 32 and precision null gives VARCHAR(32); DECIMAL with
	 * length 10 and precision 2 gives DECIMAL(10, 2); INT with length null or 0 gives INT and
	 * ignores any precision. A null fieldType is formatted by String.format as the text null.
	 */
	public String getFieldTypeSQL() {
		// Length is tested before precision, so a precision without a length never appears in the
		// output.
		if (getFieldLength() == null || getFieldLength() == 0) {
			return String.format("%s", getFieldType());
		} else if (getFieldPrecision() == null || getFieldPrecision() == 0) {
			// Precision is null or 0 here, so only the length goes inside the parentheses, e.g.
			// CHAR with length 1 gives CHAR(1).
			return String.format("%s(%s)", getFieldType(), getFieldLength() == 0 ? "" : getFieldLength());
		} else
			return String.format("%s(%s, %s)", getFieldType(), getFieldLength() == 0 ? "" : getFieldLength(),
					getFieldPrecision() == 0 ? "" : getFieldPrecision());
	}

	/**
	 * Applies the same rules as getFieldTypeSQL to preFieldType, preFieldLength and
	 * preFieldPrecision. For example, preFieldType VARCHAR with length 20 gives VARCHAR(20), while
	 * fieldType VARCHAR with length 50 gives VARCHAR(50) from the other method.
	 */
	public String getPreFieldTypeSQL() {
		if (getPreFieldLength() == null || getPreFieldLength() == 0) {
			return String.format("%s", getPreFieldType());
		} else if (getPreFieldPrecision() == null || getPreFieldPrecision() == 0) {
			return String.format("%s(%s)", getPreFieldType(), getPreFieldLength() == 0 ? "" : getPreFieldLength());
		} else
			return String.format("%s(%s, %s)", getPreFieldType(), getPreFieldLength() == 0 ? "" : getPreFieldLength(),
					getPreFieldPrecision() == 0 ? "" : getPreFieldPrecision());
	}


	/**
	 * Returns the name of the DataMarkFlag entry for dataMarkFlag. It returns an empty string when
	 * dataMarkFlag is null or getByCode returns null, so a missing or unknown code yields an empty
	 * string rather than null.
	 */
	public String getDataMarkFlagName() {
		String markFlagName = "";
		// The null check keeps a missing code from reaching getByCode at all.
		if (this.getDataMarkFlag() != null) {
			DataMarkFlag dataMarkFlag = DataMarkFlag.getByCode(this.getDataMarkFlag());
			if (dataMarkFlag != null)
				markFlagName = dataMarkFlag.getName();
		}
		return markFlagName;
	}

	public String getSubsId() {
		return subsId;
	}

	public void setSubsId(String subsId) {
		this.subsId = subsId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getBizDbName() {
		return bizDbName;
	}

	public void setBizDbName(String bizDbName) {
		this.bizDbName = bizDbName;
	}

	public String getJavaPropertyName() {
		return javaPropertyName;
	}

	public void setJavaPropertyName(String javaPropertyName) {
		this.javaPropertyName = javaPropertyName;
	}

	public String getJavaMethodName() {
		return javaMethodName;
	}

	public void setJavaMethodName(String javaMethodName) {
		this.javaMethodName = javaMethodName;
	}

	public String getJavaType() {
		return javaType;
	}

	public void setJavaType(String javaType) {
		this.javaType = javaType;
	}

	public String getItemDslId() {
		return ItemDslId;
	}

	public void setItemDslId(String itemDslId) {
		ItemDslId = itemDslId;
	}

	public String getDictDslId() {
		return dictDslId;
	}

	public void setDictDslId(String dictDslId) {
		this.dictDslId = dictDslId;
	}
}
