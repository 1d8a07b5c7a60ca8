/*
 * Stand-in for the outside framework's ExecuteRtnInfo: what a background task returns.
 */
package com.lorrevo.framework.beans.core.threadpool;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ExecuteRtnInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean successFlag;
    private String failReason;
}
