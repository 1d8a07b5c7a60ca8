/*
 * Mutable bean for one component master row used by CpnConfMasterMapper, with every column held as
 * a String and no behaviour beyond accessors. Compared with the form beans, it names the code
 * cpnNo and keeps cpnParamUrl and cpnDesc. It has no class, ability-center or sheet fields, so
 * values copied between these beans need those names mapped by hand.
 */
package com.lorrevo.allinflow.cpn.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 *  持久化对象
 */
public class CpnConfMasterPO extends BaseInfo {
    /**
     * Fixed serialization version; keep it unless the serialized field layout changes
     * incompatibly.
     */
    private static final long serialVersionUID = 1L;

                
    /**
     * 组件id
     */
	private String cpnId;
	
                
    /**
     * 组件编码
     */
	private String cpnNo;
	
                
    /**
     * 组件名称
     */
	private String cpnName;
	
                
    /**
     * 组件分类
     */
	private String cpnCategory;
	
                
    /**
     * 组件类别
     */
	private String cpnType;
	
                
    /**
     * 组件版本
     */
	private String cpnVersion;
	
                
    /**
     * 所属业务条线
     */
	private String ownerBizLine;
	
                
    /**
     * 所属产品
     */
	private String ownerBizProduct;
	
                
    /**
     * 所属业务类型
     */
	private String ownerBizType;
	
                
    /**
     * 组件参数配置页面URL
     */
	private String cpnParamUrl;
	
                
    /**
     * 组件状态
     */
	private String cpnState;
	
                
    /**
     * 创建时间
     */
	private String createTime;
	
                
    /**
     * 创建用户
     */
	private String createUser;
	
                
    /**
     * 修改时间
     */
	private String updateTime;
	
                
    /**
     * 修改用户
     */
	private String updateUser;
	
                
    /**
     * 组件描述
     */
	private String cpnDesc;
	
    /**
     * The no-argument constructor leaves all fields null until they are set.
     */
    public CpnConfMasterPO(){
        super();
    }
              
	/**
	 * Setters here assign directly with no check, so null or empty values pass straight through.
	 */
	public void setCpnId(String cpnId) {
		this.cpnId = cpnId;
	}
	
	/**
	 * Reads through this, which behaves the same as the unqualified reads in the form beans.
	 */
	public String getCpnId() {
		return this.cpnId;
	}

              
	/**
	 * Stored as given; nothing here keeps the value unique or non-empty.
	 */
	public void setCpnNo(String cpnNo) {
		this.cpnNo = cpnNo;
	}
	
	public String getCpnNo() {
		return this.cpnNo;
	}

              
	public void setCpnName(String cpnName) {
		this.cpnName = cpnName;
	}
	
	public String getCpnName() {
		return this.cpnName;
	}

              
	public void setCpnCategory(String cpnCategory) {
		this.cpnCategory = cpnCategory;
	}
	
	public String getCpnCategory() {
		return this.cpnCategory;
	}

              
	public void setCpnType(String cpnType) {
		this.cpnType = cpnType;
	}
	
	public String getCpnType() {
		return this.cpnType;
	}

              
	public void setCpnVersion(String cpnVersion) {
		this.cpnVersion = cpnVersion;
	}
	
	public String getCpnVersion() {
		return this.cpnVersion;
	}

              
	public void setOwnerBizLine(String ownerBizLine) {
		this.ownerBizLine = ownerBizLine;
	}
	
	public String getOwnerBizLine() {
		return this.ownerBizLine;
	}

              
	public void setOwnerBizProduct(String ownerBizProduct) {
		this.ownerBizProduct = ownerBizProduct;
	}
	
	public String getOwnerBizProduct() {
		return this.ownerBizProduct;
	}

              
	public void setOwnerBizType(String ownerBizType) {
		this.ownerBizType = ownerBizType;
	}
	
	public String getOwnerBizType() {
		return this.ownerBizType;
	}

              
	/**
	 * The URL is kept as a plain String and is never parsed or checked here.
	 */
	public void setCpnParamUrl(String cpnParamUrl) {
		this.cpnParamUrl = cpnParamUrl;
	}
	
	public String getCpnParamUrl() {
		return this.cpnParamUrl;
	}

              
	/**
	 * Any String is accepted; this class enforces no set of state codes.
	 */
	public void setCpnState(String cpnState) {
		this.cpnState = cpnState;
	}
	
	public String getCpnState() {
		return this.cpnState;
	}

              
	/**
	 * Times are Strings, so ordering or comparing them depends on whatever format the caller
	 * stored.
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	
	public String getCreateTime() {
		return this.createTime;
	}

              
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	
	public String getCreateUser() {
		return this.createUser;
	}

              
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	
	public String getUpdateTime() {
		return this.updateTime;
	}

              
	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}
	
	public String getUpdateUser() {
		return this.updateUser;
	}

              
	/**
	 * Description text is stored as given, with no length limit applied here.
	 */
	public void setCpnDesc(String cpnDesc) {
		this.cpnDesc = cpnDesc;
	}
	
	public String getCpnDesc() {
		return this.cpnDesc;
	}


}
