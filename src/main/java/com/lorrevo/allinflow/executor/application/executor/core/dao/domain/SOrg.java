/*
 * Holds one flat record of String and BigDecimal values on top of BaseInfo, with a getter and a
 * setter for each field. Nothing here validates, converts or derives a value. Each setter stores
 * its argument as given, null included, and each getter returns that same reference, so callers
 * can fill the object field by field in any order and read it back.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.math.BigDecimal;

public class SOrg extends BaseInfo {
    /**
     * Fixed at 1L; if instances are serialized, changing this value makes Java reject streams
     * written with the old one by throwing InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Kept as a String rather than a number, so leading zeros and any non-digit characters are
     * kept exactly as set.
     */
    private String organno;

    /**
     * Has the same type as organno, but no method checks that it matches another record's organno
     * or that it differs from this record's own.
     */
    private String suporganno;

    private String locate;

    private String organname;

    private String organshortform;

    private String enname;

    /**
     * BigDecimal keeps the scale it was given, so 1 and 1.0 are unequal under equals while
     * compareTo returns 0; use compareTo when sorting by this field.
     */
    private BigDecimal orderno;

    private String distno;

    /**
     * Plain text: no date format is parsed or checked, so whatever string the setter receives is
     * stored.
     */
    private String launchdate;

    private BigDecimal organlevel;

    private String fincode;

    private BigDecimal state;

    private String organchief;

    private String telnum;

    private String address;

    private String postcode;

    private String control;

    private String artiOrganno;

    private String distname;

    private String areaDevCateType;

    /**
     * A String, not a boolean, so it accepts any text or null; no method here reads it as a flag.
     */
    private String isMarketing;

    private String busiorganno;

    /**
     * Assigns nothing, so every field, the BigDecimal ones included, is null until its setter
     * runs.
     */
    public SOrg() {
    }

    public void setOrganno(String organno) {
        this.organno = organno;
    }

    public String getOrganno() {

        return this.organno;
    }
    public void setSuporganno(String suporganno) {
        this.suporganno = suporganno;
    }

    public String getSuporganno() {

        return this.suporganno;
    }
    public void setLocate(String locate) {
        this.locate = locate;
    }

    public String getLocate() {

        return this.locate;
    }
    public void setOrganname(String organname) {
        this.organname = organname;
    }

    public String getOrganname() {

        return this.organname;
    }
    public void setOrganshortform(String organshortform) {
        this.organshortform = organshortform;
    }

    public String getOrganshortform() {

        return this.organshortform;
    }
    public void setEnname(String enname) {
        this.enname = enname;
    }

    public String getEnname() {

        return this.enname;
    }
    public void setOrderno(BigDecimal orderno) {
        this.orderno = orderno;
    }

    public BigDecimal getOrderno() {

        return this.orderno;
    }
    public void setDistno(String distno) {
        this.distno = distno;
    }

    public String getDistno() {

        return this.distno;
    }
    public void setLaunchdate(String launchdate) {
        this.launchdate = launchdate;
    }

    public String getLaunchdate() {

        return this.launchdate;
    }
    public void setOrganlevel(BigDecimal organlevel) {
        this.organlevel = organlevel;
    }

    public BigDecimal getOrganlevel() {

        return this.organlevel;
    }
    public void setFincode(String fincode) {
        this.fincode = fincode;
    }

    public String getFincode() {

        return this.fincode;
    }
    /**
     * Storing the reference keeps the value fixed, since BigDecimal is immutable and the caller
     * cannot change it afterwards through its own variable.
     */
    public void setState(BigDecimal state) {
        this.state = state;
    }

    public BigDecimal getState() {

        return this.state;
    }
    public void setOrganchief(String organchief) {
        this.organchief = organchief;
    }

    public String getOrganchief() {

        return this.organchief;
    }
    public void setTelnum(String telnum) {
        this.telnum = telnum;
    }

    public String getTelnum() {

        return this.telnum;
    }
    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {

        return this.address;
    }
    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getPostcode() {

        return this.postcode;
    }
    public void setControl(String control) {
        this.control = control;
    }

    public String getControl() {

        return this.control;
    }
    public void setArtiOrganno(String artiOrganno) {
        this.artiOrganno = artiOrganno;
    }

    public String getArtiOrganno() {

        return this.artiOrganno;
    }
    public void setDistname(String distname) {
        this.distname = distname;
    }

    public String getDistname() {

        return this.distname;
    }
    public void setAreaDevCateType(String areaDevCateType) {
        this.areaDevCateType = areaDevCateType;
    }

    public String getAreaDevCateType() {

        return this.areaDevCateType;
    }
    public void setIsMarketing(String isMarketing) {
        this.isMarketing = isMarketing;
    }

    public String getIsMarketing() {

        return this.isMarketing;
    }
    public void setBusiorganno(String busiorganno) {
        this.busiorganno = busiorganno;
    }

    public String getBusiorganno() {

        return this.busiorganno;
    }

}
