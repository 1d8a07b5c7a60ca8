/*
 * Lombok bean of string fields: a pipelineTemplateId, two adapter app type values, an adapter
 * template id and code each with a name field, and audit data.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaasAdapterPipelineDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;
    private String pipelineTemplateId;
    private String adapterAppType1;
    private String adapterAppType2;
    private String adapterAppTemplateid;
    private String adapterCbaCode;
    private String createUser;
    private String createTime;
    private String lastModifyUser;
    private String lastModifyTime;
    private String adapterAppTemplatename;
    private String adapterCbaName;
    private String all;
}
