/*
 * Plain data holder for four int counts (number, hpError, hpInService, hpFinish), read and written
 * only through its getters and setters; each count stays zero until it is set.
 */
package com.lorrevo.allinflow.console.infra.persistence.po;

public class StateNumberPO {
    private static final long serialVersionUID = 1L;
    private int number;
    private int hpError;
    private int hpInService;
    private int hpFinish;

    /**
     * Static accessor that returns the constant 1 held in serialVersionUID.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getHpError() {
        return hpError;
    }

    public void setHpError(int hpError) {
        this.hpError = hpError;
    }

    public int getHpInService() {
        return hpInService;
    }

    public void setHpInService(int hpInService) {
        this.hpInService = hpInService;
    }

    public int getHpFinish() {
        return hpFinish;
    }

    public void setHpFinish(int hpFinish) {
        this.hpFinish = hpFinish;
    }
}
