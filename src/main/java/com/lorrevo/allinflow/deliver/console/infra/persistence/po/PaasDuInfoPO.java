/*
 * Holds one partition record as a mutable bean. Its fields are the partition's id, name, type,
 * architecture, management URL, same-environment order, zone and region, the create user and time,
 * and a field named all. Each setter assigns its argument as given, and each getter returns the
 * stored value. PaasAppsDuPO extends this class and overrides the accessors for paasDuId,
 * paasDuName, paasDuOrder, the create pair and all. For an instance of that subclass, the copies
 * of those fields kept here are not the ones read back.
 */
package com.lorrevo.allinflow.deliver.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 *
 * 分区信息表
 *
 */

public class PaasDuInfoPO extends BaseInfo {


    /**
     * Serialization version number. It is separate from the number that the PaasAppsDuPO subclass
     * declares.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 分区ID
     **/
    private String paasDuId;

    /**
     * 分区名称
     **/
    private String paasDuName;

    /**
     * 分区类型
     **/
    private String paasDuType;

    /**
     * 分区架构
     **/
    private String paasDuArch;

    /**
     * 管理URL
     **/
    private String paasDuMurl;

    /**
     * 分区同环境顺序
     **/
    private Integer paasDuOrder;

    /**
     * 所在地区
     **/
    private String paasDuZone;

    /**
     * 区域ID
     **/
    private String paasDuRegion;

    /**
     * 创建用户
     **/
    private String createUser;

    /**
     * 创建时间
     **/
    private String createTime;

    private String all;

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

    public void setPaasDuType(String paasDuType) {
        this.paasDuType = paasDuType;
    }

    public String getPaasDuType() {
        return this.paasDuType;
    }

    public void setPaasDuArch(String paasDuArch) {
        this.paasDuArch = paasDuArch;
    }

    public String getPaasDuArch() {
        return this.paasDuArch;
    }

    public void setPaasDuMurl(String paasDuMurl) {
        this.paasDuMurl = paasDuMurl;
    }

    public String getPaasDuMurl() {
        return this.paasDuMurl;
    }

    /**
     * The order is a boxed Integer, so null means the order was never set. Unboxing a null order
     * throws NullPointerException.
     */
    public void setPaasDuOrder(Integer paasDuOrder) {
        this.paasDuOrder = paasDuOrder;
    }

    public Integer getPaasDuOrder() {
        return this.paasDuOrder;
    }

    public void setPaasDuZone(String paasDuZone) {
        this.paasDuZone = paasDuZone;
    }

    public String getPaasDuZone() {
        return this.paasDuZone;
    }

    public void setPaasDuRegion(String paasDuRegion) {
        this.paasDuRegion = paasDuRegion;
    }

    public String getPaasDuRegion() {
        return this.paasDuRegion;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return this.createUser;
    }

    /**
     * The creation time is plain text with no parsing, so any format the writer uses is kept as
     * is.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

}
