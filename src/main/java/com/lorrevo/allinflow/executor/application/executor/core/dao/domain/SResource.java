package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import lombok.Getter;
import lombok.Setter;

/** Row of allincloud_db.s_resource (a menu resource), as SResourceDao reads and writes it. */
@Getter
@Setter
public class SResource {
    private String resourceid;
    private String cnname;
    private String systempk;
    private String url;
    private String parentid;
    private String tablename;
    private String procid;
    private String orderid;
    private String memo;
    private String icon;
    private String orgid;
}
