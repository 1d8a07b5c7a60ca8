/*
 * Tree node with BatInstTaskDTO payloads; its constructor exists because the parent declares no
 * no-argument one.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

/** 旧版本的FlowInstNodeTreeDTO */
public class BatInstTaskTreeDTO extends FlowInstNodeTreeDTO<BatInstTaskDTO> {

    private static final long serialVersionUID = 1L;

    public BatInstTaskTreeDTO(String id, String text) {
        super(id, text);
    }
}
