/*
 * Carries an application template's attributes, including identity, name, usage mode, permission
 * level, four architecture types with display names, version, repository URL, category, layer and
 * group, along with the application it is tied to and a reference count. Several fields carry
 * @Describe with a label, and for appType, appCategory and appTemplateType a type class from the
 * types package. diffPrefix builds a short prefix from appTemplateId for diff records. Every other
 * method only reads or writes a single field.
 */
package com.lorrevo.allinflow.design.console.facade.dto;

import com.lorrevo.allinflow.design.console.types.AppCategory;
import com.lorrevo.allinflow.design.console.types.AppTemplateType;
import com.lorrevo.allinflow.design.console.types.AppType;
import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.util.List;

/**
 * <p>
 * Description: 应用模板真实表实体对象
 * </p>
 */
public class PaasTemplateInfoDTO extends BaseInfo {

	private static final long serialVersionUID = 1L;

	/**
	 * 返回用于diff比对的记录前缀，格式为“#应用模板标识”
	 */
	public String diffPrefix(){
		// Reads through the getter, so the prefix follows the current appTemplateId. With id "T01"
		// the result is "#T01", and with no id set, String.format renders null, giving "#null"
		// rather than throwing.
		String id = getAppTemplateId();
		return String.format("#%s",id);
	}

	public String getAppType() {
		return appType;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	@Describe("应用模板标识")
	private String appTemplateId;
	@Describe("应用模板名称")
	private String appTemplateName;

	private String appTemplateUsageMode;
			
	private String permissionLevel;

	/**
	 * Each of archType, fArchType, dArchType and mArchType has a matching Name field further down;
	 * code and name are set separately and nothing keeps them in step.
	 */
	private String archType;

	private String fArchType;

	private String dArchType;

	private String mArchType;

	private String createUser;

	private String createTime;

	private String updateUser;

	private String updateTime;
	@Describe("应用模板地址")
	private String appTemplateGitUrl;

	/**
	 * The type element ties appType to AppType, but the field is still a free String, so this
	 * class accepts any value.
	 */
	@Describe(value = "应用类型", type = AppType.class)
	private String appType;
			
	@Describe("应用模板版本")
	private String appTemplateVersion;
			
	private String moduleCode;
			
	private String appAdminType;
	@Describe(value = "应用大类", type = AppCategory.class)
	private String appCategory;
			
	private String appLayer;
			

	@Describe("模板仓库简称")
	private String templateGroupCode;

	@Describe(value = "应用模板类型", type = AppTemplateType.class)
	private String appTemplateType;

	private String all;

	private String appId;

	private String appCode;

	private String appName;

	/**
	 * appTypes is separate from appType. The setter stores the caller's list itself, so later
	 * changes to that list show through getAppTypes.
	 */
	private java.util.List<String> appTypes;

	/**
	 * refNum is boxed and null until set; nothing here computes it.
	 */
	private Integer refNum;

	private String archTypeName;

	private String fArchTypeName;

	private String dArchTypeName;

	private String mArchTypeName;

	public void setAppTemplateId(String appTemplateId){
		this.appTemplateId = appTemplateId;
	}

	public String getAppTemplateId(){
		return appTemplateId;
	}
	public void setAppTemplateName(String appTemplateName){
		this.appTemplateName = appTemplateName;
	}

	public String getAppTemplateName(){
		return appTemplateName;
	}

	public void setAppTemplateUsageMode(String appTemplateUsageMode){
		this.appTemplateUsageMode = appTemplateUsageMode;
	}

	public String getAppTemplateUsageMode(){
		return appTemplateUsageMode;
	}

	public void setPermissionLevel(String permissionLevel){
		this.permissionLevel = permissionLevel;
	}

	public String getPermissionLevel(){
		return permissionLevel;
	}
	public void setCreateUser(String createUser){
		this.createUser = createUser;
	}

	public String getCreateUser(){
		return createUser;
	}
	public void setCreateTime(String createTime){
		this.createTime = createTime;
	}

	public String getCreateTime(){
		return createTime;
	}
	public void setUpdateUser(String updateUser){
		this.updateUser = updateUser;
	}

	public String getUpdateUser(){
		return updateUser;
	}
	public void setUpdateTime(String updateTime){
		this.updateTime = updateTime;
	}

	public String getUpdateTime(){
		return updateTime;
	}

	public String getArchType() {
		return archType;
	}

	public void setArchType(String archType) {
		this.archType = archType;
	}

	public String getAppTemplateGitUrl(){
		return appTemplateGitUrl;
	}

	public void setAppTemplateGitUrl(String appTemplateGitUrl){
		this.appTemplateGitUrl = appTemplateGitUrl;
	}

	public String getAppTemplateVersion() {
		return appTemplateVersion;
	}

	public void setAppTemplateVersion(String appTemplateVersion) {
		this.appTemplateVersion = appTemplateVersion;
	}

	public String getAll(){
		return all;
	}

	public void setAll(String all){
		this.all = all;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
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

	public String getAppAdminType() {
		return appAdminType;
	}

	public void setAppAdminType(String appAdminType) {
		this.appAdminType = appAdminType;
	}

	public List<String> getAppTypes() {
		return appTypes;
	}

	public void setAppTypes(List<String> appTypes) {
		this.appTypes = appTypes;
	}

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public String getAppCategory() {
		return appCategory;
	}

	public void setAppCategory(String appCategory) {
		this.appCategory = appCategory;
	}

	public String getTemplateGroupCode() {
		return templateGroupCode;
	}

	public void setTemplateGroupCode(String templateGroupCode) {
		this.templateGroupCode = templateGroupCode;
	}

	public String getAppLayer() {
		return appLayer;
	}

	public void setAppLayer(String appLayer) {
		this.appLayer = appLayer;
	}

	/**
	 * The lowercase f after get keeps the JavaBeans property name equal to the field name
	 * fArchType, because getFArchType would be read as property FArchType, since two leading
	 * capitals are kept as is.
	 */
	public String getfArchType() {
		return fArchType;
	}

	public void setfArchType(String fArchType) {
		this.fArchType = fArchType;
	}

	public Integer getRefNum() {
		return refNum;
	}

	public void setRefNum(Integer refNum) {
		this.refNum = refNum;
	}

	public String getArchTypeName() {
		return archTypeName;
	}

	public void setArchTypeName(String archTypeName) {
		this.archTypeName = archTypeName;
	}

	public String getfArchTypeName() {
		return fArchTypeName;
	}

	public void setfArchTypeName(String fArchTypeName) {
		this.fArchTypeName = fArchTypeName;
	}

	public String getdArchType() {
		return dArchType;
	}

	public void setdArchType(String dArchType) {
		this.dArchType = dArchType;
	}

	public String getmArchType() {
		return mArchType;
	}

	public void setmArchType(String mArchType) {
		this.mArchType = mArchType;
	}

	public String getdArchTypeName() {
		return dArchTypeName;
	}

	public void setdArchTypeName(String dArchTypeName) {
		this.dArchTypeName = dArchTypeName;
	}

	public String getmArchTypeName() {
		return mArchTypeName;
	}

	public void setmArchTypeName(String mArchTypeName) {
		this.mArchTypeName = mArchTypeName;
	}

	public String getAppTemplateType() {
		return appTemplateType;
	}

	public void setAppTemplateType(String appTemplateType) {
		this.appTemplateType = appTemplateType;
	}
}
