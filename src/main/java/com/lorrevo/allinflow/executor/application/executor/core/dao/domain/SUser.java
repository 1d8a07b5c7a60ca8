/*
 * Holds actorno, actorname and usermail as a mutable bean; Lombok generates their getters and
 * setters.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import lombok.Getter;
import lombok.Setter;

/** A user of the platform (allincloud_db.s_user). */
@Getter
@Setter
public class SUser extends BaseInfo {
    private static final long serialVersionUID = 1L;
    private String actorno;
    private String actorname;
    private String usermail;
}
