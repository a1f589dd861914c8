/*
 * Serializable info object that adds enum-typed setters on top of AbstractCheckAbsInfo. Each
 * setter stores the enum's getValue() string under a fixed field name through setString, so the
 * record keeps the plain string form and not the enum object.
 */
package com.dornemex.eas.tm.common.invoicePool;

import java.io.Serializable;

public class CheckAbsInfo extends AbstractCheckAbsInfo implements Serializable 
{
    public CheckAbsInfo()
    {
        super();
    }
    protected CheckAbsInfo(String pkField)
    {
        super(pkField);
    }
    public void setCheckType(CheckTypeEnum item)
    {
        // The null check avoids calling getValue() on null, which would throw
        // NullPointerException. Instead, setCheckType(null) stores null under checkType and clears
        // the field. Every setter below follows this same pattern.
        if (item != null) {
            setString("checkType", item.getValue());
        }
        else {
            setString("checkType", null);
        }
        return;
    }
    public void setCheckWay(CheckWayEnum item)
    {
        if (item != null) {
            setString("checkWay", item.getValue());
        }
        else {
            setString("checkWay", null);
        }
        return;
    }
    public void setCheckPurpose(CheckPurposeEnum item)
    {
        if (item != null) {
            setString("checkPurpose", item.getValue());
        }
        else {
            setString("checkPurpose", null);
        }
        return;
    }
    /**
     * Field names are plain string literals, so a typo would write to another key with no
     * compile-time error. Here the key is invoiceState, although the enum type is TMInvoiceStatus.
     */
    public void setInvoiceState(TMInvoiceStatus item)
    {
        if (item != null) {
            setString("invoiceState", item.getValue());
        }
        else {
            setString("invoiceState", null);
        }
        return;
    }
    public void setInvoiceType(TMInvoiceType item)
    {
        if (item != null) {
            setString("invoiceType", item.getValue());
        }
        else {
            setString("invoiceType", null);
        }
        return;
    }
    public void setCheckState(CheckStateEnum item)
    {
        if (item != null) {
            setString("checkState", item.getValue());
        }
        else {
            setString("checkState", null);
        }
        return;
    }
    public void setConfirmState(ConfirmStateEnum item)
    {
        if (item != null) {
            setString("confirmState", item.getValue());
        }
        else {
            setString("confirmState", null);
        }
        return;
    }
    public void setNotDeductibleType(NotDeductibleTypeEnum item)
    {
        if (item != null) {
            setString("notDeductibleType", item.getValue());
        }
        else {
            setString("notDeductibleType", null);
        }
        return;
    }
}
