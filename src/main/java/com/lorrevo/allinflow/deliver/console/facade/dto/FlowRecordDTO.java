/*
 * Holds one flow record row as a mutable bean extending BaseInfo, with five String fields. Each
 * accessor assigns or returns its field unchanged and never checks for null.
 */
package com.lorrevo.allinflow.deliver.console.facade.dto;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

public class FlowRecordDTO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String title;
    private String name;
    /**
     * handMessage and procConcl match FlowInstTodoDTO fields by name and type. A copy by property
     * name therefore carries them over, and renaming either one breaks that match.
     */
    private String handMessage;
    private String procConcl;
    private String backUserName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHandMessage() {
        return handMessage;
    }

    public void setHandMessage(String handMessage) {
        this.handMessage = handMessage;
    }

    public String getProcConcl() {
        return procConcl;
    }

    public void setProcConcl(String procConcl) {
        this.procConcl = procConcl;
    }

    public String getBackUserName() {
        return backUserName;
    }

    public void setBackUserName(String backUserName) {
        this.backUserName = backUserName;
    }
}
