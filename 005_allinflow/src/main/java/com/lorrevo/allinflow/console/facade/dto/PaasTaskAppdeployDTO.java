package com.lorrevo.allinflow.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

/**
 * 应用部署任务明细信息
 */
@Getter
@Setter
public class PaasTaskAppdeployDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String taskId;
    private String taskType;
    private List<String> taskTypes;
    private String ecsId;
    private String ecsName;
    /** 部署文件路径 **/
    private String filePath;
    private String createUser;
    private String createTime;
    private String lastUpdateUser;
    private String lastUpdateTime;
}
