/*
 * Declares no fields apart from the serial version, so its instances carry no data.
 */
package com.lorrevo.allinflow.flow.console.facade.dto;

import java.io.Serializable;

/**
 * 会签收回对象
 */
public class WFTakebackDto implements Serializable {

    private static final long serialVersionUID = 1L;
}
