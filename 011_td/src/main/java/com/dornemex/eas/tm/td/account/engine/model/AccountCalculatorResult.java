/*
 * Carries the outcome of an account calculation: the detail row set, an optional grouped sum row
 * set, the account configuration used, and two exception message texts.
 * DefaultAccountCalculator.afterCalculate fills the row sets and configuration, and sumRs stays
 * null when grouping or sum fields are missing.
 */
package com.dornemex.eas.tm.td.account.engine.model;

import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.jdbc.rowset.IRowSet;

import java.io.Serializable;

public class AccountCalculatorResult implements Serializable {
    protected AccountConfigInfo accountConfigInfo;
    protected IRowSet rs = null;
    protected IRowSet sumRs = null;
    /**
     * Both message fields start null and change only through their setters.
     */
    protected String exceptionMessage = null;
    protected String exceptionMessageDeatil = null;

    public IRowSet getSumRs() {
        return sumRs;
    }

    public void setSumRs(IRowSet sumRs) {
        this.sumRs = sumRs;
    }

    public AccountConfigInfo getAccountConfigInfo() {
        return accountConfigInfo;
    }

    public void setAccountConfigInfo(AccountConfigInfo accountConfigInfo) {
        this.accountConfigInfo = accountConfigInfo;
    }

    public IRowSet getRs() {
        return rs;
    }

    public void setRs(IRowSet rs) {
        this.rs = rs;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    public String getExceptionMessageDeatil() {
        return exceptionMessageDeatil;
    }

    public void setExceptionMessageDeatil(String exceptionMessageDeatil) {
        this.exceptionMessageDeatil = exceptionMessageDeatil;
    }

}
