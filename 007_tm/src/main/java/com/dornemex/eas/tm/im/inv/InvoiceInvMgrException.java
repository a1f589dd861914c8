/*
 * Business exception for the InvoiceInvMgr package that carries one of two numbered sub-items,
 * plus an optional cause and message parameters. Each shorter constructor forwards to the
 * three-argument one and passes null for whatever it lacks, and getMainCode reports the module
 * code "88".
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class InvoiceInvMgrException extends EASBizException
{
    private static final String MAINCODE = "88";
    /**
     * Each sub-item pairs a numeric code with a name, and callers pick one of them when they
     * construct the exception.
     */
    public static final NumericExceptionSubItem INVOICEINVMGRSYCHERROR1 = new NumericExceptionSubItem("000","InvoiceInvMgrSychError1");
    public static final NumericExceptionSubItem INVOICEINVMGRSYCHERROR2 = new NumericExceptionSubItem("001","InvoiceInvMgrSychError2");

    public InvoiceInvMgrException(NumericExceptionSubItem item, Throwable cause, Object[] paras)
    {
        super(item, cause, paras);
    }

    public InvoiceInvMgrException(NumericExceptionSubItem item, Object[] paras)
    {
        this(item, null, paras);
    }

    public InvoiceInvMgrException(NumericExceptionSubItem item, Throwable cause)
    {
        this(item, cause, null);
    }

    public InvoiceInvMgrException(NumericExceptionSubItem item)
    {
        this(item, null, null);
    }

    public String getMainCode()
    {
        return "88";
    }
}
