/*
 * Persistence row the task POs extend, with the same fields as PaasTaskInfoDTO: identity, type,
 * category and state, owning subs, app and env, times, cost and error text.
 */
package com.lorrevo.allinflow.console.infra.persistence.po;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;
import java.util.List;

@Getter
@Setter
public class PaasTaskInfoPO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String taskId;
    private String taskName;
    private String taskType;
    private List<String> taskTypes;
    private String taskCategory;
    private List<String> taskCategoryList;
    /**
     * taskIdList, taskTypes and taskCategoryList sit beside the single-valued fields, so one
     * object can hold several ids, types or categories at once.
     */
    private List<String> taskIdList;
    private String taskState;
    private String subsId;
    private String appId;
    private String appName;
    private String envId;
    private String startTime;
    private String endTime;
    private BigDecimal costTime;
    private String taskErrorMsg;
    private String createUser;
    private String createTime;
    private String lastUpdateUser;
    private String lastUpdateTime;
    private String all;
}
