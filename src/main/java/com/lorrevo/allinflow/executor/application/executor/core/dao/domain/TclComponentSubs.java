/*
 * Plain record of String values on top of BaseInfo, set and read through one getter and one setter
 * per field, with no validation or derived values. Only tclCmpSecondCatalogName carries the
 * FieldIgnore annotation, so code that reads that annotation can treat it apart from the rest; the
 * paired tclCmpSecondCatalog field is unmarked.
 */
package com.lorrevo.allinflow.executor.application.executor.core.dao.domain;

import com.lorrevo.allinflow.executor.application.executor.core.plugin.util.FieldIgnore;
import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * No constructor is declared, so Java supplies a public no-argument one and all fields start null.
 */
public class TclComponentSubs extends BaseInfo {
    /**
     * Fixed at 1L; under Java serialization, a changed value makes older serialized forms fail to
     * load.
     */
    private static final long serialVersionUID = 1L;
    private String subsTsId;

    private String tclCmpId;

    private String tclCmpName;

    private String tclCmpVersion;

    private String tclCmpDesc;

    private String tclCmpJdk;

    private String tclCmpMainCatalog;

    private String tclCmpSecondCatalog;

    /**
     * The annotation sits only on this field, and its getter and setter are plain, so it changes
     * nothing inside this class itself.
     */
    @FieldIgnore
    private String tclCmpSecondCatalogName;

    /**
     * subsId and subsCode are separate fields: setting one leaves the other untouched, and no
     * method checks that they refer to the same thing.
     */
    private String subsId;
    private String subsCode;

    private String subsName;

    private String subsTclVersion;

    /**
     * appId, appCode and appName are independent Strings and none is filled from another, so a
     * caller that sets only appId leaves appCode and appName null.
     */
    private String appId;
    private String appCode;
    private String appName;
    private String tclCmpLayer;

    public void setSubsTsId(String subsTsId) {
        this.subsTsId = subsTsId;
    }

    public String getSubsTsId() {

        return this.subsTsId;
    }

    public void setTclCmpId(String tclCmpId) {
        this.tclCmpId = tclCmpId;
    }

    public String getTclCmpId() {

        return this.tclCmpId;
    }

    public void setTclCmpName(String tclCmpName) {
        this.tclCmpName = tclCmpName;
    }

    public String getTclCmpName() {

        return this.tclCmpName;
    }

    public void setTclCmpVersion(String tclCmpVersion) {
        this.tclCmpVersion = tclCmpVersion;
    }

    public String getTclCmpVersion() {

        return this.tclCmpVersion;
    }

    public void setTclCmpDesc(String tclCmpDesc) {
        this.tclCmpDesc = tclCmpDesc;
    }

    public String getTclCmpDesc() {

        return this.tclCmpDesc;
    }

    public void setTclCmpJdk(String tclCmpJdk) {
        this.tclCmpJdk = tclCmpJdk;
    }

    public String getTclCmpJdk() {

        return this.tclCmpJdk;
    }

    public void setTclCmpMainCatalog(String tclCmpMainCatalog) {
        this.tclCmpMainCatalog = tclCmpMainCatalog;
    }

    public String getTclCmpMainCatalog() {

        return this.tclCmpMainCatalog;
    }

    public void setTclCmpSecondCatalog(String tclCmpSecondCatalog) {
        this.tclCmpSecondCatalog = tclCmpSecondCatalog;
    }

    public String getTclCmpSecondCatalog() {

        return this.tclCmpSecondCatalog;
    }

    public void setSubsCode(String subsCode) {
        this.subsCode = subsCode;
    }

    public String getSubsCode() {

        return this.subsCode;
    }

    public void setSubsName(String subsName) {
        this.subsName = subsName;
    }

    public String getSubsName() {

        return this.subsName;
    }

    public void setSubsTclVersion(String subsTclVersion) {
        this.subsTclVersion = subsTclVersion;
    }

    public String getSubsTclVersion() {

        return this.subsTclVersion;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {

        return this.appId;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppCode() {

        return this.appCode;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {

        return this.appName;
    }

    /**
     * These last accessors are written getter first and read the field without this., which
     * returns the same value as the other getters.
     */
    public String getSubsId() {
        return subsId;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public String getTclCmpLayer() {
        return tclCmpLayer;
    }

    public void setTclCmpLayer(String tclCmpLayer) {
        this.tclCmpLayer = tclCmpLayer;
    }

    public String getTclCmpSecondCatalogName() {
        return tclCmpSecondCatalogName;
    }

    public void setTclCmpSecondCatalogName(String tclCmpSecondCatalogName) {
        this.tclCmpSecondCatalogName = tclCmpSecondCatalogName;
    }
}
