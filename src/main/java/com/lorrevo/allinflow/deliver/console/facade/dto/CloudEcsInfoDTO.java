/*
 * Holds the descriptive and connection data of one server as a flat bean of strings and integers
 * that extends BaseInfo. Every field is set and read through a plain setter and getter with no
 * checks, so values pass through exactly as given. Some fields carry a BaseInfo.Describe label,
 * and the type attribute on ecsType ties it to EcsType; what BaseInfo does with these markers is
 * defined outside this class. The only method with logic is diffPrefix, which builds a short tag
 * for the server from its ID, name and IP.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.allinflow.deliver.console.types.EcsType;
import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * Fields without a Describe annotation, such as the login fields, OS, sizes, state and agent
 * flags, carry no label, so anything that reads labels from the annotation gets none for them.
 */
public class CloudEcsInfoDTO extends BaseInfo {

    /**
     * Fixed serialization version for Java serialization; changing it makes instances written
     * under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
    *服务器标识
    **/
    private String ecsId;

    /**
    *服务器IP
    **/
    @BaseInfo.Describe("服务器IP")
    private String ecsIp;

    /**
     *服务器公网IP
     **/
    @BaseInfo.Describe("服务器公网IP")
    private String ecsOutIp;

    /**
     *服务器IP6
     **/
    @BaseInfo.Describe("服务器IP6")
    private String ecsIp6;

    /**
    *服务器名称
    **/
    @BaseInfo.Describe("服务器名称")
    private String ecsName;

    /**
    *服务器描述
    **/
    @BaseInfo.Describe("服务器描述")
    private String ecsDesc;

    /**
    *所在位置标识
    **/
    @BaseInfo.Describe("所在位置标识")
    private String ecsRegionId;

    /**
     *所在位置名称
     **/
    @BaseInfo.Describe("所在位置名称")
    private String ecsRegionName;

    /**
     * The cloud ID and cloud name are separate strings, as are the region ID and region name;
     * nothing in this class checks that a name matches its ID.
     */
    @BaseInfo.Describe("所属云标识")
    private String ecsCloudId;

    @BaseInfo.Describe("所属云名称")
    private String ecsCloudName;

    /**
    *服务类型
    **/
    @BaseInfo.Describe(value = "服务类型" , type = EcsType.class)
    private String ecsType;

    /**
    *操作系统
    **/
    private String ecsOs;

    /**
    *vCPU
    **/
    private Integer ecsVcpu;

    /**
    *内存
    **/
    private Integer ecsMemory;

    /**
    *磁盘容量
    **/
    private Integer ecsDisk;

    /**
    *用途
    **/
    private String ecsPurpose;

    /**
    *登录方式
    **/
    private String ecsLoginMethod;

    /**
    *登录用户
    **/
    private String ecsLoginUser;

    /**
    *登录密码
    **/
    private String ecsLoginPwd;

    /**
    *服务器状态
    **/
    private String ecsState;

    /**
    *状态描述
    **/
    private String ecsMsg;

    /**
     *服务器端口
     **/
    @BaseInfo.Describe("服务器端口")
    private String ecsPort;

    /**
    *是否安装监控agent
    **/
    private String monitorAgent;

    /**
    *是否安装日志agent
    **/
    private String logAgent;

    /**
     * subsId has no Describe annotation, unlike the time fields that follow it.
     */
    private String subsId;

    /**
     * Creation and expiry times are plain strings, so no format is enforced or parsed here, and
     * comparing them as dates needs parsing by the caller.
     */
    @BaseInfo.Describe("创建时间")
    private String ecsCreateTime;

    @BaseInfo.Describe("到期时间")
    private String ecsExpireTime;

    /**
    *全部标识
    **/
    private String all;

    public String diffPrefix(){
        String id = this.getEcsId();
        String name = this.getEcsName();
        return String.format("#%s %s %s", id, name, this.getEcsIp());
    }

    public void setEcsId(String ecsId){
        this.ecsId = ecsId;
    }

    public String getEcsId(){
        return this.ecsId;
    }

    public void setEcsIp(String ecsIp){
        this.ecsIp = ecsIp;
    }

    public String getEcsIp(){
        return this.ecsIp;
    }

    public void setEcsOutIp(String ecsOutIp) {
        this.ecsOutIp = ecsOutIp;
    }

    public String getEcsOutIp() {
        return ecsOutIp;
    }

    public void setEcsName(String ecsName){
        this.ecsName = ecsName;
    }

    public String getEcsName(){
        return this.ecsName;
    }

    public void setEcsDesc(String ecsDesc){
        this.ecsDesc = ecsDesc;
    }

    public String getEcsDesc(){
        return this.ecsDesc;
    }

    public void setEcsRegionId(String ecsRegionId){
        this.ecsRegionId = ecsRegionId;
    }

    public String getEcsRegionId(){
        return this.ecsRegionId;
    }

    /**
     * Accepts any string; the link to EcsType exists only in the Describe annotation, so nothing
     * here keeps the value within that type.
     */
    public void setEcsType(String ecsType){
        this.ecsType = ecsType;
    }

    public String getEcsType(){
        return this.ecsType;
    }

    public void setEcsOs(String ecsOs){
        this.ecsOs = ecsOs;
    }

    public String getEcsOs(){
        return this.ecsOs;
    }

    /**
     * The CPU, memory and disk sizes are Integer, so null means unset, and unboxing a null into an
     * int in calling code throws NullPointerException; no range is checked, so zero or negative
     * values are stored too.
     */
    public void setEcsVcpu(Integer ecsVcpu){
        this.ecsVcpu = ecsVcpu;
    }

    public Integer getEcsVcpu(){
        return this.ecsVcpu;
    }

    public void setEcsMemory(Integer ecsMemory){
        this.ecsMemory = ecsMemory;
    }

    public Integer getEcsMemory(){
        return this.ecsMemory;
    }

    public void setEcsDisk(Integer ecsDisk){
        this.ecsDisk = ecsDisk;
    }

    public Integer getEcsDisk(){
        return this.ecsDisk;
    }

    public void setEcsPurpose(String ecsPurpose){
        this.ecsPurpose = ecsPurpose;
    }

    public String getEcsPurpose(){
        return this.ecsPurpose;
    }

    public void setEcsLoginMethod(String ecsLoginMethod){
        this.ecsLoginMethod = ecsLoginMethod;
    }

    public String getEcsLoginMethod(){
        return this.ecsLoginMethod;
    }

    public void setEcsLoginUser(String ecsLoginUser){
        this.ecsLoginUser = ecsLoginUser;
    }

    public String getEcsLoginUser(){
        return this.ecsLoginUser;
    }

    /**
     * The password is stored and returned as the same String that was passed in; this class
     * applies no transformation to it.
     */
    public void setEcsLoginPwd(String ecsLoginPwd){
        this.ecsLoginPwd = ecsLoginPwd;
    }

    public String getEcsLoginPwd(){
        return this.ecsLoginPwd;
    }

    public void setEcsState(String ecsState){
        this.ecsState = ecsState;
    }

    public String getEcsState(){
        return this.ecsState;
    }

    public void setEcsMsg(String ecsMsg){
        this.ecsMsg = ecsMsg;
    }

    public String getEcsMsg(){
        return this.ecsMsg;
    }

    /**
     * The port is held as a String rather than a number, so no range check happens here and
     * callers must parse it before using it numerically.
     */
    public void setEcsPort(String ecsPort) {
        this.ecsPort = ecsPort;
    }

    public String getEcsPort() {
        return ecsPort;
    }

    /**
     * The agent flags are strings, not booleans, and this class does not define which values mean
     * installed.
     */
    public void setMonitorAgent(String monitorAgent){
        this.monitorAgent = monitorAgent;
    }

    public String getMonitorAgent(){
        return this.monitorAgent;
    }

    public void setLogAgent(String logAgent){
        this.logAgent = logAgent;
    }

    public String getLogAgent(){
        return this.logAgent;
    }

    /**
     * all has no logic attached in this class; its getter and setter are the only access to it.
     */
    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getEcsRegionName() {
        return ecsRegionName;
    }

    public void setEcsRegionName(String ecsRegionName) {
        this.ecsRegionName = ecsRegionName;
    }

    public String getEcsCloudId() {
        return ecsCloudId;
    }

    public void setEcsCloudId(String ecsCloudId) {
        this.ecsCloudId = ecsCloudId;
    }

    public String getEcsCloudName() {
        return ecsCloudName;
    }

    public void setEcsCloudName(String ecsCloudName) {
        this.ecsCloudName = ecsCloudName;
    }

    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getEcsIp6() {
        return ecsIp6;
    }

    public void setEcsIp6(String ecsIp6) {
        this.ecsIp6 = ecsIp6;
    }

    public String getEcsCreateTime() {
        return ecsCreateTime;
    }

    public void setEcsCreateTime(String ecsCreateTime) {
        this.ecsCreateTime = ecsCreateTime;
    }

    public String getEcsExpireTime() {
        return ecsExpireTime;
    }

    public void setEcsExpireTime(String ecsExpireTime) {
        this.ecsExpireTime = ecsExpireTime;
    }
}
