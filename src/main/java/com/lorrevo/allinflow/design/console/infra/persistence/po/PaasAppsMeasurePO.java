/*
 * Carries one record of per-application measures as a plain mutable bean built on BaseInfo.
 * Section markers split the fields into two blocks. The first holds standards ratios and
 * open-source, licence, security and SQL figures. The second, larger block holds counts of
 * designed artifacts, batch jobs, hosts, instances, tests, code checks and repositories. Every
 * measure is a boxed Integer or BigDecimal, so it reads as null until its setter runs, which keeps
 * a never-filled measure apart from a real zero. No method computes or checks anything, and each
 * getter returns exactly what its setter last stored.
 */
package com.lorrevo.allinflow.design.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.math.BigDecimal;

/**
 * Extends BaseInfo for its shared members, but no method here overrides or calls anything
 * inherited, so the measures do not depend on that state.
 */
public class PaasAppsMeasurePO extends BaseInfo {

	/**
	 * If instances go through Java serialization, this fixed id lets a stream written before
	 * fields were added or removed still be read; fields absent from the stream are left null.
	 */
	private static final long	serialVersionUID = 1L;

	// 子应用标识
	private String              appId;

	/*========================================== 流水线需要的字段================================================*/

	// 字段中文占比
	private BigDecimal fieldCnRate;

	// 字段结构规范占比
	private BigDecimal fieldStdFlagRate;

	// 字段内容规范占比
	private BigDecimal fieldMarkFlagRate;

	// 开源组件数量
	private Integer opensourceCount;

	// 高危漏洞数量
	private Integer vulCount;

	// 许可证问题数量
	private Integer licenseCount;

	// 许可证评分
	private BigDecimal licenseScore;

	// 安全评分
	private BigDecimal securityScore;

	// SQL问题数量
	private Integer sqlProblemCount;

	/**
	 * Stores the given reference without any null, empty or format check.
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}

	/**
	 * Returns null until setAppId has run on this instance.
	 */
	public String getAppId() {
		return this.appId;
	}

	/**
	 * The rate is kept exactly as passed, with no bound to a 0 to 1 or 0 to 100 range and no fixed
	 * scale. Compare rates with compareTo, because BigDecimal.equals treats 0.5 and 0.50 as
	 * unequal.
	 */
	public void setFieldCnRate(BigDecimal fieldCnRate) {
		this.fieldCnRate = fieldCnRate;
	}

	/**
	 * BigDecimal is immutable, so returning the stored instance gives callers no way to change
	 * this field.
	 */
	public BigDecimal getFieldCnRate() {
		return this.fieldCnRate;
	}

	/**
	 * Set independently of the other two field rates, and no method checks that the three stay
	 * consistent with each other.
	 */
	public void setFieldStdFlagRate(BigDecimal fieldStdFlagRate) {
		this.fieldStdFlagRate = fieldStdFlagRate;
	}

	public BigDecimal getFieldStdFlagRate() {
		return this.fieldStdFlagRate;
	}

	public BigDecimal getFieldMarkFlagRate() {
		return fieldMarkFlagRate;
	}

	/**
	 * Same rule as the other rates: any value, including null or a negative number, is accepted
	 * unchanged.
	 */
	public void setFieldMarkFlagRate(BigDecimal fieldMarkFlagRate) {
		this.fieldMarkFlagRate = fieldMarkFlagRate;
	}

	/**
	 * Boxed Integer: assigning the result to an int, as in int n = po.getOpensourceCount(), throws
	 * NullPointerException when the count was never set.
	 */
	public Integer getOpensourceCount() {
		return opensourceCount;
	}

	public void setOpensourceCount(Integer opensourceCount) {
		this.opensourceCount = opensourceCount;
	}

	public Integer getVulCount() {
		return vulCount;
	}

	/**
	 * Not checked against opensourceCount, so a vulnerability count larger than the component
	 * count is stored as readily as a smaller one.
	 */
	public void setVulCount(Integer vulCount) {
		this.vulCount = vulCount;
	}

	public Integer getLicenseCount() {
		return licenseCount;
	}

	/**
	 * Count and score sit side by side, but neither is derived from the other, so the caller must
	 * set both.
	 */
	public void setLicenseCount(Integer licenseCount) {
		this.licenseCount = licenseCount;
	}

	public BigDecimal getLicenseScore() {
		return licenseScore;
	}

	/**
	 * Stored as passed with no rounding, so a score of 85 and one of 85.00 stay distinct under
	 * equals.
	 */
	public void setLicenseScore(BigDecimal licenseScore) {
		this.licenseScore = licenseScore;
	}

	public BigDecimal getSecurityScore() {
		return securityScore;
	}

	/**
	 * Kept apart from licenseScore; this class combines no scores, so any overall figure must be
	 * computed outside it.
	 */
	public void setSecurityScore(BigDecimal securityScore) {
		this.securityScore = securityScore;
	}

	public Integer getSqlProblemCount() {
		return sqlProblemCount;
	}

	/**
	 * sqlProblemCount is a field of its own and is not computed from sqlCount and sqlOptimizeCount
	 * in the second block. Setting those two to 3 and 4 leaves this one holding whatever it held
	 * before.
	 */
	public void setSqlProblemCount(Integer sqlProblemCount) {
		this.sqlProblemCount = sqlProblemCount;
	}

	/**
	 * A free string declared among the accessors; only its own getter and setter read or write it.
	 */
	private String all;

	/**
	 * Returns null until setAll has run.
	 */
	public String getAll() {
		return all;
	}

	public void setAll(String all) {
		this.all = all;
	}

	/*========================================== 需要补录的字段================================================*/

	// SQL合规问题数量
	private Integer sqlCount;

	// SQL优化问题数量
	private Integer sqlOptimizeCount;

	// 序号值-私有-总数
	private Integer devSeqGlobalCount;

	// 序号值-共享-总数
	private Integer devSeqOtherCount;

	// 打印模板 - 系统 总数
	private Integer devFormSCount;

	// 打印模板 - 用户-定制 总数
	private Integer devFormCCount;

	// 打印模板-模板-总数
	private Integer devPrtTmpCount;

	// 打印模板-PDF-总数
	private Integer devPrtPdocCount;

	// 打印模板-WORD-总数
	private Integer devPrtDocCount;

	// 卡片总数
	private Integer devCardCount;

	// 卡片页总数
	private Integer devCardPageCount;

	// 查询-定制 总数
	private Integer devIndCCount;

	// 查询-共享 总数
	private Integer devIndTCount;

	// 报表: 一维
	private Integer devQ01Count;

	// 报表: 二维
	private Integer devQ02Count;

	// 综合报表: 一维
	private Integer devReprCCount;

	// 综合报表: 二维
	private Integer devReprACount;

	// 规则决策集-规则决策集-总数 设值
	private Integer devRulePackageCount;

	// 规则-总数
	private Integer devRuleCount;

	// 规则-数据项-总数
	private Integer devRuleDataCount;

	// 流程定义-业务流-总数
	private Integer devFlowAutoCount;

	// 流程定义-审批流-总数
	private Integer devFlowCheckCount;

	// 流程定义-表单流-总数
	private Integer devFlowOperCount;

	// 页面-树-总数
	private Integer devPageTreeCount;

	// 页面-选项卡-总数
	private Integer devPageTabsCount;

	// 页面-向导-总数
	private Integer devPageGuideCount;

	// 页面-组合页面-总数
	private Integer devPageCombCount;

	// 页面-页面-总数
	private Integer devPageCount;

	// 页面-模板-总数
	private Integer devPageTmpCount;

	// 接口-外部到应用内部-总数
	private Integer devIfOutCount;

	// 接口-应用内部到外部-总数
	private Integer devIfInCount;

	// 任务定义-总数
	private Integer devJobCount;

	// 任务定义-目录-总数
	private Integer devJobBatCount;

	// 发布方式-函数
	private Integer devAppFnCount;

	// 发布方式-应用任务
	private Integer devAppJobCount;

	// 发布方式-接口
	private Integer devAppIfCount;

	// 应用表数量
	private Integer devTableCount;

	// 模板-总数
	private Integer devTemplateCount;

	// 模板实例列表-总数
	private Integer devTmpGenCount;

	// 批量作业 - 任务数量
	private Integer batchCount;

	// 批量作业 - 运行中任务数量
	private Integer batchRunningCount;

	// 批量作业 - 成功任务数量
	private Integer batchSuccessCount;

	// 批量作业 - 失败任务数量
	private Integer batchFailCount;

	// 批量作业 - 运行次数
	private Integer batchRunCount;

	// 应用 - 主机数
	private Integer ecsCount;

	// 效能指标 - 实例主机数
	private Integer instCount;

	// 效能指标 - 实例运行数
	private Integer instRunCount;

	// 效能指标 - 实例失败数
	private Integer instFailCount;

	// 效能指标 - 运行变量数
	private Integer paramCount;

	// 效能指标 - 配置文件数
	private Integer propertiesCount;

	// 测试用例总数
	private Integer testCaseCount;

	// 测试用例通过率
	private BigDecimal testPassRate;

	// 内置测试覆盖率
	private BigDecimal testCoverRate;

	// 代码规范问题总数
	private Integer codeStdCount;

	// 外部依赖问题数
	private Integer codeImportCount;

	// 设计规范问题数
	private Integer codeDesignCount;

	// IF-服务数
	private Integer ifCount;

	// IF-请求成功率
	private BigDecimal reqSuccessRate;

	// IF-平均响应时间
	private Integer respTimeAvg;

	// 待检查文件数量
	private Integer codeChkFiles;

	// 检查提示数量
	private Integer codeChkInfo;

	// 检查警告数量
	private Integer codeChkWarn;

	// 检查错误数量
	private Integer codeChkError;

	// 分析结果总数
	private Integer codeFindbugsCount;

	// 修复建议
	private Integer codeFindbugsBug;

	// 错误缺陷
	private Integer codeFindbugsError;

	// 遗漏缺陷
	private Integer codeFindbugsMiss;

	// 仓库总数
	private Integer devCodeRepo;

	// 分支总数
	private Integer devCodeBranch;

	// 改动次数
	private Integer devCodeCommit;

	// 合并次数
	private Integer devCodeMerge;

	/**
	 * Like every field in this block, it starts as null rather than 0, so callers that add counts
	 * together must handle unset values first.
	 */
	public Integer getSqlCount() {
		return sqlCount;
	}

	public void setSqlCount(Integer sqlCount) {
		this.sqlCount = sqlCount;
	}

	public Integer getSqlOptimizeCount() {
		return sqlOptimizeCount;
	}

	public void setSqlOptimizeCount(Integer sqlOptimizeCount) {
		this.sqlOptimizeCount = sqlOptimizeCount;
	}

	/**
	 * The two sequence counts are separate fields, and this class holds no total of them, so any
	 * combined figure is a sum the caller computes.
	 */
	public Integer getDevSeqGlobalCount() {
		return devSeqGlobalCount;
	}

	public void setDevSeqGlobalCount(Integer devSeqGlobalCount) {
		this.devSeqGlobalCount = devSeqGlobalCount;
	}

	public Integer getDevSeqOtherCount() {
		return devSeqOtherCount;
	}

	public void setDevSeqOtherCount(Integer devSeqOtherCount) {
		this.devSeqOtherCount = devSeqOtherCount;
	}

	/**
	 * The system and custom form counts, and the three print-template counts after them, are each
	 * set one by one; none is derived from another.
	 */
	public Integer getDevFormSCount() {
		return devFormSCount;
	}

	public void setDevFormSCount(Integer devFormSCount) {
		this.devFormSCount = devFormSCount;
	}

	public Integer getDevFormCCount() {
		return devFormCCount;
	}

	public void setDevFormCCount(Integer devFormCCount) {
		this.devFormCCount = devFormCCount;
	}

	public Integer getDevPrtTmpCount() {
		return devPrtTmpCount;
	}

	public void setDevPrtTmpCount(Integer devPrtTmpCount) {
		this.devPrtTmpCount = devPrtTmpCount;
	}

	/**
	 * No check ties the PDF and Word counts to devPrtTmpCount, so 2 PDF and 3 Word templates can
	 * sit beside a template total of 4.
	 */
	public Integer getDevPrtPdocCount() {
		return devPrtPdocCount;
	}

	public void setDevPrtPdocCount(Integer devPrtPdocCount) {
		this.devPrtPdocCount = devPrtPdocCount;
	}

	public Integer getDevPrtDocCount() {
		return devPrtDocCount;
	}

	public void setDevPrtDocCount(Integer devPrtDocCount) {
		this.devPrtDocCount = devPrtDocCount;
	}

	/**
	 * devCardCount and devCardPageCount are independent, so a card-page count below the card count
	 * is accepted.
	 */
	public Integer getDevCardCount() {
		return devCardCount;
	}

	public void setDevCardCount(Integer devCardCount) {
		this.devCardCount = devCardCount;
	}

	public Integer getDevCardPageCount() {
		return devCardPageCount;
	}

	public void setDevCardPageCount(Integer devCardPageCount) {
		this.devCardPageCount = devCardPageCount;
	}

	public Integer getDevIndCCount() {
		return devIndCCount;
	}

	public void setDevIndCCount(Integer devIndCCount) {
		this.devIndCCount = devIndCCount;
	}

	public Integer getDevIndTCount() {
		return devIndTCount;
	}

	public void setDevIndTCount(Integer devIndTCount) {
		this.devIndTCount = devIndTCount;
	}

	/**
	 * Each report count is its own field; the one- and two-dimension values for plain and combined
	 * reports are never added together here.
	 */
	public Integer getDevQ01Count() {
		return devQ01Count;
	}

	public void setDevQ01Count(Integer devQ01Count) {
		this.devQ01Count = devQ01Count;
	}

	public Integer getDevQ02Count() {
		return devQ02Count;
	}

	public void setDevQ02Count(Integer devQ02Count) {
		this.devQ02Count = devQ02Count;
	}

	public Integer getDevReprCCount() {
		return devReprCCount;
	}

	public void setDevReprCCount(Integer devReprCCount) {
		this.devReprCCount = devReprCCount;
	}

	public Integer getDevReprACount() {
		return devReprACount;
	}

	public void setDevReprACount(Integer devReprACount) {
		this.devReprACount = devReprACount;
	}

	/**
	 * Rule-package, rule and rule-data counts are stored separately, with no check that any one is
	 * non-zero when another is.
	 */
	public Integer getDevRulePackageCount() {
		return devRulePackageCount;
	}

	public void setDevRulePackageCount(Integer devRulePackageCount) {
		this.devRulePackageCount = devRulePackageCount;
	}

	public Integer getDevRuleCount() {
		return devRuleCount;
	}

	public void setDevRuleCount(Integer devRuleCount) {
		this.devRuleCount = devRuleCount;
	}

	public Integer getDevRuleDataCount() {
		return devRuleDataCount;
	}

	public void setDevRuleDataCount(Integer devRuleDataCount) {
		this.devRuleDataCount = devRuleDataCount;
	}

	/**
	 * The three flow-definition counts are set independently, and this class has no total flow
	 * field.
	 */
	public Integer getDevFlowAutoCount() {
		return devFlowAutoCount;
	}

	public void setDevFlowAutoCount(Integer devFlowAutoCount) {
		this.devFlowAutoCount = devFlowAutoCount;
	}

	public Integer getDevFlowCheckCount() {
		return devFlowCheckCount;
	}

	public void setDevFlowCheckCount(Integer devFlowCheckCount) {
		this.devFlowCheckCount = devFlowCheckCount;
	}

	public Integer getDevFlowOperCount() {
		return devFlowOperCount;
	}

	public void setDevFlowOperCount(Integer devFlowOperCount) {
		this.devFlowOperCount = devFlowOperCount;
	}

	public Integer getDevPageTreeCount() {
		return devPageTreeCount;
	}

	public void setDevPageTreeCount(Integer devPageTreeCount) {
		this.devPageTreeCount = devPageTreeCount;
	}

	public Integer getDevPageTabsCount() {
		return devPageTabsCount;
	}

	public void setDevPageTabsCount(Integer devPageTabsCount) {
		this.devPageTabsCount = devPageTabsCount;
	}

	public Integer getDevPageGuideCount() {
		return devPageGuideCount;
	}

	public void setDevPageGuideCount(Integer devPageGuideCount) {
		this.devPageGuideCount = devPageGuideCount;
	}

	public Integer getDevPageCombCount() {
		return devPageCombCount;
	}

	public void setDevPageCombCount(Integer devPageCombCount) {
		this.devPageCombCount = devPageCombCount;
	}

	/**
	 * devPageCount is a separate field, not a sum of the tree, tab, guide and combination page
	 * counts set above.
	 */
	public Integer getDevPageCount() {
		return devPageCount;
	}

	public void setDevPageCount(Integer devPageCount) {
		this.devPageCount = devPageCount;
	}

	public Integer getDevPageTmpCount() {
		return devPageTmpCount;
	}

	public void setDevPageTmpCount(Integer devPageTmpCount) {
		this.devPageTmpCount = devPageTmpCount;
	}

	/**
	 * The two interface-direction counts are kept apart, and none of the three publish-mode counts
	 * below is derived from them.
	 */
	public Integer getDevIfOutCount() {
		return devIfOutCount;
	}

	public void setDevIfOutCount(Integer devIfOutCount) {
		this.devIfOutCount = devIfOutCount;
	}

	public Integer getDevIfInCount() {
		return devIfInCount;
	}

	public void setDevIfInCount(Integer devIfInCount) {
		this.devIfInCount = devIfInCount;
	}

	/**
	 * devJobCount and devJobBatCount are separate, so a directory count larger than the job count
	 * is accepted.
	 */
	public Integer getDevJobCount() {
		return devJobCount;
	}

	public void setDevJobCount(Integer devJobCount) {
		this.devJobCount = devJobCount;
	}

	public Integer getDevJobBatCount() {
		return devJobBatCount;
	}

	public void setDevJobBatCount(Integer devJobBatCount) {
		this.devJobBatCount = devJobBatCount;
	}

	public Integer getDevAppFnCount() {
		return devAppFnCount;
	}

	public void setDevAppFnCount(Integer devAppFnCount) {
		this.devAppFnCount = devAppFnCount;
	}

	public Integer getDevAppJobCount() {
		return devAppJobCount;
	}

	public void setDevAppJobCount(Integer devAppJobCount) {
		this.devAppJobCount = devAppJobCount;
	}

	public Integer getDevAppIfCount() {
		return devAppIfCount;
	}

	public void setDevAppIfCount(Integer devAppIfCount) {
		this.devAppIfCount = devAppIfCount;
	}

	public Integer getDevTableCount() {
		return devTableCount;
	}

	public void setDevTableCount(Integer devTableCount) {
		this.devTableCount = devTableCount;
	}

	public Integer getDevTemplateCount() {
		return devTemplateCount;
	}

	public void setDevTemplateCount(Integer devTemplateCount) {
		this.devTemplateCount = devTemplateCount;
	}

	public Integer getDevTmpGenCount() {
		return devTmpGenCount;
	}

	public void setDevTmpGenCount(Integer devTmpGenCount) {
		this.devTmpGenCount = devTmpGenCount;
	}

	/**
	 * batchCount is not checked against the running, success and fail counts. A record with 10
	 * tasks, 4 running, 5 succeeded and 3 failed is stored as is, because no method adds 4 + 5 + 3
	 * and compares the result with 10.
	 */
	public Integer getBatchCount() {
		return batchCount;
	}

	public void setBatchCount(Integer batchCount) {
		this.batchCount = batchCount;
	}

	public Integer getBatchRunningCount() {
		return batchRunningCount;
	}

	public void setBatchRunningCount(Integer batchRunningCount) {
		this.batchRunningCount = batchRunningCount;
	}

	public Integer getBatchSuccessCount() {
		return batchSuccessCount;
	}

	public void setBatchSuccessCount(Integer batchSuccessCount) {
		this.batchSuccessCount = batchSuccessCount;
	}

	public Integer getBatchFailCount() {
		return batchFailCount;
	}

	public void setBatchFailCount(Integer batchFailCount) {
		this.batchFailCount = batchFailCount;
	}

	public Integer getBatchRunCount() {
		return batchRunCount;
	}

	/**
	 * No bound ties batchRunCount to batchCount; any value, including null, is accepted.
	 */
	public void setBatchRunCount(Integer batchRunCount) {
		this.batchRunCount = batchRunCount;
	}

	/**
	 * ecsCount and instCount are separate fields, and neither setter touches the other.
	 */
	public Integer getEcsCount() {
		return ecsCount;
	}

	public void setEcsCount(Integer ecsCount) {
		this.ecsCount = ecsCount;
	}

	public Integer getInstCount() {
		return instCount;
	}

	public void setInstCount(Integer instCount) {
		this.instCount = instCount;
	}

	/**
	 * Running and failed instance counts are not checked against instCount or against each other.
	 */
	public Integer getInstRunCount() {
		return instRunCount;
	}

	public void setInstRunCount(Integer instRunCount) {
		this.instRunCount = instRunCount;
	}

	public Integer getInstFailCount() {
		return instFailCount;
	}

	public void setInstFailCount(Integer instFailCount) {
		this.instFailCount = instFailCount;
	}

	public Integer getParamCount() {
		return paramCount;
	}

	public void setParamCount(Integer paramCount) {
		this.paramCount = paramCount;
	}

	public Integer getPropertiesCount() {
		return propertiesCount;
	}

	public void setPropertiesCount(Integer propertiesCount) {
		this.propertiesCount = propertiesCount;
	}

	/**
	 * testCaseCount is not used to compute testPassRate, so a pass rate has to arrive already
	 * calculated.
	 */
	public Integer getTestCaseCount() {
		return testCaseCount;
	}

	public void setTestCaseCount(Integer testCaseCount) {
		this.testCaseCount = testCaseCount;
	}

	/**
	 * Kept as passed, with no scale or range applied: 0.9 and 0.90 compare equal with compareTo
	 * but not with equals.
	 */
	public BigDecimal getTestPassRate() {
		return testPassRate;
	}

	public void setTestPassRate(BigDecimal testPassRate) {
		this.testPassRate = testPassRate;
	}

	public BigDecimal getTestCoverRate() {
		return testCoverRate;
	}

	public void setTestCoverRate(BigDecimal testCoverRate) {
		this.testCoverRate = testCoverRate;
	}

	/**
	 * The three code-issue counts are stored separately and are not summed by this class.
	 */
	public Integer getCodeStdCount() {
		return codeStdCount;
	}

	public void setCodeStdCount(Integer codeStdCount) {
		this.codeStdCount = codeStdCount;
	}

	public Integer getCodeImportCount() {
		return codeImportCount;
	}

	public void setCodeImportCount(Integer codeImportCount) {
		this.codeImportCount = codeImportCount;
	}

	public Integer getCodeDesignCount() {
		return codeDesignCount;
	}

	public void setCodeDesignCount(Integer codeDesignCount) {
		this.codeDesignCount = codeDesignCount;
	}

	public Integer getIfCount() {
		return ifCount;
	}

	public void setIfCount(Integer ifCount) {
		this.ifCount = ifCount;
	}

	/**
	 * reqSuccessRate is not derived from ifCount; the two are filled independently.
	 */
	public BigDecimal getReqSuccessRate() {
		return reqSuccessRate;
	}

	public void setReqSuccessRate(BigDecimal reqSuccessRate) {
		this.reqSuccessRate = reqSuccessRate;
	}

	public Integer getRespTimeAvg() {
		return respTimeAvg;
	}

	/**
	 * respTimeAvg is an Integer, so an average with a fraction, such as 12.6, must be rounded or
	 * truncated by the caller before it is stored.
	 */
	public void setRespTimeAvg(Integer respTimeAvg) {
		this.respTimeAvg = respTimeAvg;
	}

	/**
	 * codeChkFiles is not compared with the info, warning and error counts, and each of them can
	 * be set to any value, including null.
	 */
	public Integer getCodeChkFiles() {
		return codeChkFiles;
	}

	public void setCodeChkFiles(Integer codeChkFiles) {
		this.codeChkFiles = codeChkFiles;
	}

	public Integer getCodeChkInfo() {
		return codeChkInfo;
	}

	public void setCodeChkInfo(Integer codeChkInfo) {
		this.codeChkInfo = codeChkInfo;
	}

	public Integer getCodeChkWarn() {
		return codeChkWarn;
	}

	public void setCodeChkWarn(Integer codeChkWarn) {
		this.codeChkWarn = codeChkWarn;
	}

	public Integer getCodeChkError() {
		return codeChkError;
	}

	public void setCodeChkError(Integer codeChkError) {
		this.codeChkError = codeChkError;
	}

	/**
	 * codeFindbugsCount is a field of its own and is not recomputed when the bug, error or miss
	 * counts change, so setting those to 1, 2 and 3 leaves it as it was.
	 */
	public Integer getCodeFindbugsCount() {
		return codeFindbugsCount;
	}

	public void setCodeFindbugsCount(Integer codeFindbugsCount) {
		this.codeFindbugsCount = codeFindbugsCount;
	}

	public Integer getCodeFindbugsBug() {
		return codeFindbugsBug;
	}

	public void setCodeFindbugsBug(Integer codeFindbugsBug) {
		this.codeFindbugsBug = codeFindbugsBug;
	}

	public Integer getCodeFindbugsError() {
		return codeFindbugsError;
	}

	public void setCodeFindbugsError(Integer codeFindbugsError) {
		this.codeFindbugsError = codeFindbugsError;
	}

	public Integer getCodeFindbugsMiss() {
		return codeFindbugsMiss;
	}

	public void setCodeFindbugsMiss(Integer codeFindbugsMiss) {
		this.codeFindbugsMiss = codeFindbugsMiss;
	}

	/**
	 * The four repository figures are independent counts; none is derived from another.
	 */
	public Integer getDevCodeRepo() {
		return devCodeRepo;
	}

	public void setDevCodeRepo(Integer devCodeRepo) {
		this.devCodeRepo = devCodeRepo;
	}

	public Integer getDevCodeBranch() {
		return devCodeBranch;
	}

	public void setDevCodeBranch(Integer devCodeBranch) {
		this.devCodeBranch = devCodeBranch;
	}

	public Integer getDevCodeCommit() {
		return devCodeCommit;
	}

	/**
	 * Commit and merge counts are not bounded by each other or by the branch count.
	 */
	public void setDevCodeCommit(Integer devCodeCommit) {
		this.devCodeCommit = devCodeCommit;
	}

	public Integer getDevCodeMerge() {
		return devCodeMerge;
	}

	/**
	 * Like every setter here, it only assigns its field and returns nothing, so setters can be
	 * called in any order.
	 */
	public void setDevCodeMerge(Integer devCodeMerge) {
		this.devCodeMerge = devCodeMerge;
	}
}
