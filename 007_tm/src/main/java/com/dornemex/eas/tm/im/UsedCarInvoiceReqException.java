/*
 * Business exception for the invoice-request bill, built from a NumericExceptionSubItem (such as
 * the two declared here), an optional cause and an optional objInfos array. The shorter
 * constructors fill in null for the parts they omit and delegate to the three-argument form.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class UsedCarInvoiceReqException extends EASBizException
{
    public static final NumericExceptionSubItem CANT_COPY_BILL = new NumericExceptionSubItem("000", "CANT_COPY_BILL");
    public static final NumericExceptionSubItem BILL_HASMAKEINVOICED = new NumericExceptionSubItem("001", "BILL_HASMAKEINVOICED");
    private static final String MAINCODE = "99";

    public UsedCarInvoiceReqException(NumericExceptionSubItem subItem, Throwable cause, Object[] objInfos)
    {
        super(subItem, cause, objInfos);
    }

    public UsedCarInvoiceReqException(NumericExceptionSubItem subItem, Object[] objInfos)
    {
        this(subItem, null, objInfos);
    }

    public UsedCarInvoiceReqException(NumericExceptionSubItem subItem, Throwable cause)
    {
        this(subItem, cause, null);
    }

    public UsedCarInvoiceReqException(NumericExceptionSubItem subItem)
    {
        this(subItem, null, null);
    }
    
    /**
     * Returns the fixed main code "99", which sits alongside the sub-item codes "000" and "001"
     * declared above.
     */
    public String getMainCode()
    {
        return MAINCODE;
    }
}
