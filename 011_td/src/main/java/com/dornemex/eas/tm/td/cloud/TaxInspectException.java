/*
 * Business exception whose constructors all funnel into the three-argument form, passing null for
 * an omitted cause or parameter array; every instance reports main code 88.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class TaxInspectException extends EASBizException
{
    public TaxInspectException(NumericExceptionSubItem item,java.lang.Throwable e, Object[] paramaters)
    {
        super(item,e,paramaters);
    }
    public TaxInspectException(NumericExceptionSubItem item,Object[] paramaters)
    {
        this(item,null,paramaters);
    }
    public TaxInspectException(NumericExceptionSubItem item,java.lang.Throwable e)
    {
        this(item,e,null);
    }
    public TaxInspectException(NumericExceptionSubItem item)
    {
        this(item,null,null);
    }
    public String getMainCode() {
        return MAINCODE;
    }
    private final static String MAINCODE = "88";
    /**
     * Predefined sub-item with code 000, usable as the item argument of any constructor here.
     */
    public final static NumericExceptionSubItem COMPLETENOAUDIT = 
       new NumericExceptionSubItem("000","CompleteNoAudit");
}
