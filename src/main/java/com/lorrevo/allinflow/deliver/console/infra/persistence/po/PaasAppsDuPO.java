/*
 * Holds an application id next to a partition id and its environment, and adds application,
 * subsystem, instance-count and ECS host fields on top of the PaasDuInfoPO bean it extends.
 * Several fields here re-declare parent fields: paasDuId, paasDuName, paasDuOrder, createUser,
 * createTime and all. The matching accessors in this class override the parent's, so values set
 * through this class live in these fields, while the parent's private copies stay null. Accessors
 * that only the parent defines, such as getPaasDuType, still read the parent's own fields. Every
 * setter stores its argument as given, with no checks.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

/**
 *
 * 应用分区信息表
 *
 */

public class PaasAppsDuPO extends PaasDuInfoPO{


    /**
     * This subclass has its own serialization version number, separate from the number its parent
     * declares.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 应用ID
     **/
    private String appId;

    /**
     * 分区ID
     **/
    private String paasDuId;

    /**
     * 分区名称
     **/
    private String paasDuName;

    /**
     * 同环境顺序
     **/
    private Integer paasDuOrder;

    /**
     * 环境ID
     **/
    private String envId;

    /**
     * 环境名称
     **/
    private String envName;

    /**
     * 实例数量
     **/
    private Integer appDeployNum;

    /**
     * 创建用户
     **/
    private String createUser;

    /**
     * 创建时间
     **/
    private String createTime;

    /**
     * 最后更新用户
     **/
    private String lastUpdateUser;

    /**
     * 最后更新时间
     **/
    private String lastUpdateTime;

    /**
     * 子系统id
     **/
    private String subsId;

    private String all;

    private String appCode;

    private String appName;

    private String ecsId;//ecs_id  --ECS ID

    private String ecsIp;//ecs_ip  --ECS地址

    private String ecsName;//ecs_name  --ECS名称
    
    private String ecsDesc;//ecs_desc  --ECS描述
    
    /**
     * The port is a String, so a value such as "8080" is stored without any numeric or range
     * check.
     */
    private String ecsPort;//ecs_port  --ECS端口配置
    
    private String ecsOutIp;//ecs_out_ip  --ECS公网IP

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return this.appId;
    }

    /**
     * Overrides PaasDuInfoPO.setPaasDuId. Code that holds this object through a PaasDuInfoPO
     * reference still reaches this field by dynamic dispatch, and the same holds for the name,
     * order, create and all accessors.
     */
    public void setPaasDuId(String paasDuId) {
        this.paasDuId = paasDuId;
    }

    public String getPaasDuId() {
        return this.paasDuId;
    }

    public void setPaasDuName(String paasDuName) {
        this.paasDuName = paasDuName;
    }

    public String getPaasDuName() {
        return this.paasDuName;
    }

    /**
     * The order is a boxed Integer, so an unset order reads back as null, not 0. Unboxing it, as
     * in int o = getPaasDuOrder(), throws NullPointerException when the order was never set.
     */
    public void setPaasDuOrder(Integer paasDuOrder) {
        this.paasDuOrder = paasDuOrder;
    }

    public Integer getPaasDuOrder() {
        return this.paasDuOrder;
    }

    public void setEnvId(String envId) {
        this.envId = envId;
    }

    public String getEnvId() {
        return this.envId;
    }

    public void setEnvName(String envName) {
        this.envName = envName;
    }

    public String getEnvName() {
        return this.envName;
    }

    /**
     * Follows the same null-when-unset rule as the order. A deploy count that was never set
     * returns null rather than 0.
     */
    public void setAppDeployNum(Integer appDeployNum) {
        this.appDeployNum = appDeployNum;
    }

    public Integer getAppDeployNum() {
        return this.appDeployNum;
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

    public void setLastUpdateUser(String lastUpdateUser) {
        this.lastUpdateUser = lastUpdateUser;
    }

    public String getLastUpdateUser() {
        return this.lastUpdateUser;
    }

    /**
     * The last-update user and time exist only in this class. The parent carries just the create
     * user and create time pair.
     */
    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    /**
     * Because this overrides the parent's getAll, reading all through a PaasDuInfoPO reference
     * also returns this class's value.
     */
    @Override
    public String getAll() {
        return all;
    }

    @Override
    public void setAll(String all) {
        this.all = all;
    }

    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
    public String getEcsId() {
        return ecsId;
    }

    public void setEcsId(String ecsId) {
        this.ecsId = ecsId;
    }

    public String getEcsIp() {
        return ecsIp;
    }

    public void setEcsIp(String ecsIp) {
        this.ecsIp = ecsIp;
    }
	/**
	 * @return the ecsName
	 */
	public String getEcsName() {
		return ecsName;
	}

	/**
	 * @param ecsName the ecsName to set
	 */
	public void setEcsName(String ecsName) {
		this.ecsName = ecsName;
	}

	/**
	 * @return the ecsDesc
	 */
	public String getEcsDesc() {
		return ecsDesc;
	}

	/**
	 * @param ecsDesc the ecsDesc to set
	 */
	public void setEcsDesc(String ecsDesc) {
		this.ecsDesc = ecsDesc;
	}

	/**
	 * @return the ecsPort
	 */
	public String getEcsPort() {
		return ecsPort;
	}

	/**
	 * @param ecsPort the ecsPort to set
	 */
	public void setEcsPort(String ecsPort) {
		this.ecsPort = ecsPort;
	}

	/**
	 * @return the ecsOutIp
	 */
	public String getEcsOutIp() {
		return ecsOutIp;
	}

	/**
	 * @param ecsOutIp the ecsOutIp to set
	 */
	public void setEcsOutIp(String ecsOutIp) {
		this.ecsOutIp = ecsOutIp;
	}
}
