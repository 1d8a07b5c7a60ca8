/*
 * Stand-in for the outside framework's BaseController: an AbstractController with its service.
 */
package com.lorrevo.framework.beans.web.controller;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class BaseController<T, S> extends AbstractController {

    @Autowired
    private S service;

    public S getService() {
        return service;
    }
}
