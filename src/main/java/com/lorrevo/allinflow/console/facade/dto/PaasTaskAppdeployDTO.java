/*
 * Adds the ECS id and name and a deploy file path to the common task fields inherited from
 * PaasTaskInfoDTO.
 */
package com.lorrevo.allinflow.console.facade.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * 应用部署任务明细信息
 */
@Getter
@Setter
public class PaasTaskAppdeployDTO extends PaasTaskInfoDTO {

    private static final long serialVersionUID = 1L;

    private String ecsId;
    private String ecsName;
    /** 部署文件路径 **/
    private String filePath;
}
