/*
 * Registers a business step under the bean name BizNoImpl that does nothing. Its operation returns
 * at once, it sorts with order 0, and it reports no description, key or organisation.
 */
package com.lorrevo.allinflow.flow.impl;

import com.lorrevo.allinflow.flow.console.facade.dto.ResultInstanceDto;

import org.springframework.stereotype.Service;

@Service("BizNoImpl")
public class BizNoImpl extends StudioBizInterface {

    @Override
    public void bizOp(ResultInstanceDto instanceInfo) {
        return;
    }


    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public String desc() {
        return null;
    }

    @Override
    public String key() {
        return null;
    }

    @Override
    public String orgId() {
        return null;
    }
}
