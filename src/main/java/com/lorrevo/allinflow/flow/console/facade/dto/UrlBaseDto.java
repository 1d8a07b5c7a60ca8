/*
 * Wraps a single url string with Lombok accessors.
 */
package com.lorrevo.allinflow.flow.console.facade.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * 业务回调地址
 */
@Getter
@Setter
public class UrlBaseDto {

    private String url;
}
