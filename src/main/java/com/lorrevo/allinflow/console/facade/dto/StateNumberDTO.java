package com.lorrevo.allinflow.console.facade.dto;

public class StateNumberDTO {
    private static final long serialVersionUID = 1L;

    /**
     * 总数
     */
    private int number;

    /**
     * 错误数量
     */
    private int hpError;

    /**
     * 执行中的数量
     */
    private int hpInService;

    /**
     * 执行完成的数量
     */
    private int hpFinish;

    /**
     * @return long return the serialVersionUID
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /**
     * @return int return the number
     */
    public int getNumber() {
        return number;
    }

    /**
     * @param number the number to set
     */
    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * @return int return the hpError
     */
    public int getHpError() {
        return hpError;
    }

    /**
     * @param hpError the hpError to set
     */
    public void setHpError(int hpError) {
        this.hpError = hpError;
    }

    /**
     * @return int return the hpInService
     */
    public int getHpInService() {
        return hpInService;
    }

    /**
     * @param hpInService the hpInService to set
     */
    public void setHpInService(int hpInService) {
        this.hpInService = hpInService;
    }

    /**
     * @return int return the hpFinish
     */
    public int getHpFinish() {
        return hpFinish;
    }

    /**
     * @param hpFinish the hpFinish to set
     */
    public void setHpFinish(int hpFinish) {
        this.hpFinish = hpFinish;
    }
}
