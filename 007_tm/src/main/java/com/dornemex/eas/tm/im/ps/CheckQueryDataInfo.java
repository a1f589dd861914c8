/*
 * Holds the result of a check query as a serializable bean. It keeps strings such as skssq,
 * gxrqfw, belongMonth, govToken, createTjbbStatus and tjInfo, three Date values and four boolean
 * flags. Each field is read and written only through its own getter and setter. No setter checks
 * or derives anything, so whatever a caller sets is returned unchanged.
 */
package com.dornemex.eas.tm.im.ps;

import java.io.Serializable;
import java.util.Date;

public class CheckQueryDataInfo implements Serializable {

    private String skssq;
    private String gxrqfw;
    /**
     * The setters for the three Date fields store the caller's Date object itself, and the getters
     * return that same object, so changing the Date after setting it changes what this bean
     * returns.
     */
    private Date updateTime;
    private Date applyTime;
    private Date confirmSignTime;
    private String belongMonth;
    private String govToken;
    private String createTjbbStatus;
    /**
     * Until a setter runs, the booleans are false and the strings and dates are null, so a new
     * instance reports every isAllow flag and allowChangeSsqBySeason as false.
     */
    private boolean isAllowQxTj;
    private boolean isAllowQrTj;
    private boolean isAllowGxInvoice;
    private boolean allowChangeSsqBySeason;


    private String tjInfo;


    public String getSkssq() {
        return skssq;
    }

    public void setSkssq(String skssq) {
        this.skssq = skssq;
    }

    public String getGxrqfw() {
        return gxrqfw;
    }

    public void setGxrqfw(String gxrqfw) {
        this.gxrqfw = gxrqfw;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Date getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(Date applyTime) {
        this.applyTime = applyTime;
    }

    public Date getConfirmSignTime() {
        return confirmSignTime;
    }

    public void setConfirmSignTime(Date confirmSignTime) {
        this.confirmSignTime = confirmSignTime;
    }

    public String getBelongMonth() {
        return belongMonth;
    }

    public void setBelongMonth(String belongMonth) {
        this.belongMonth = belongMonth;
    }

    public boolean isAllowGxInvoice() {
        return isAllowGxInvoice;
    }

    /**
     * The bean property name is allowGxInvoice: the getter is isAllowGxInvoice and this setter
     * writes the field isAllowGxInvoice. The Qx and Qr flags follow the same pattern.
     */
    public void setAllowGxInvoice(boolean allowGxInvoice) {
        isAllowGxInvoice = allowGxInvoice;
    }

    public String getGovToken() {
        return govToken;
    }

    public void setGovToken(String govToken) {
        this.govToken = govToken;
    }

    public String getCreateTjbbStatus() {
        return createTjbbStatus;
    }

    public void setCreateTjbbStatus(String createTjbbStatus) {
        this.createTjbbStatus = createTjbbStatus;
    }

    public boolean isAllowQxTj() {
        return isAllowQxTj;
    }

    public void setAllowQxTj(boolean allowQxTj) {
        isAllowQxTj = allowQxTj;
    }

    public boolean isAllowQrTj() {
        return isAllowQrTj;
    }

    public void setAllowQrTj(boolean allowQrTj) {
        isAllowQrTj = allowQrTj;
    }

    public boolean isAllowChangeSsqBySeason() {
        return allowChangeSsqBySeason;
    }

    public void setAllowChangeSsqBySeason(boolean allowChangeSsqBySeason) {
        this.allowChangeSsqBySeason = allowChangeSsqBySeason;
    }

    public String getTjInfo() {
        return tjInfo;
    }

    public void setTjInfo(String tjInfo) {
        this.tjInfo = tjInfo;
    }
}
