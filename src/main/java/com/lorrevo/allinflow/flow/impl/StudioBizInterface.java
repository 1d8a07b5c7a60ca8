/*
 * Base for business step beans: each subclass reports the type "bizBeanId" and must implement
 * bizOp to act on a flow instance.
 */
package com.lorrevo.allinflow.flow.impl;

import com.lorrevo.allinflow.flow.StudioInterface;
import com.lorrevo.allinflow.flow.console.facade.dto.ResultInstanceDto;

public abstract class StudioBizInterface implements StudioInterface {

    @Override
    public String type() {
        return "bizBeanId";
    }

    public abstract void bizOp(ResultInstanceDto instanceInfo);

}
