/*
 * Carries a folder's id, name, folderAbvId, type and owning appId as a mutable bean; Lombok
 * generates the accessors.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** A folder of an application's table models (allinrdm_db.model_folder_info). */
@Getter
@Setter
public class ModelFolderInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;
    private String folderId;
    private String folderName;
    private String folderAbvId;
    private String folderType;
    private String appId;
}
