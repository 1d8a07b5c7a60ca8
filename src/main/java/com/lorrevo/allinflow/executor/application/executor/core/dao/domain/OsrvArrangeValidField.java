package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

/** One field checked by an arranged validation (OsrvArrangeValid.fieldList); no member is read yet. */
public class OsrvArrangeValidField {
}
