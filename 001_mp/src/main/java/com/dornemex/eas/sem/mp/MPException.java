/*
 * Module exception carrying one of the sub-items below; all constructors reduce to a single base
 * call, and the main code is fixed.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

/**
 * KPI management errors (blank company, BSC, CSF or KPI; save failure; bad warn schema parameter).
 */
public class MPException extends EASBizException
{
    /**
     * Codes 000 to 005 are assigned in order; keep each new sub-item's code distinct from these.
     */
    public static final NumericExceptionSubItem BSCBLANKEXCEPTION = new NumericExceptionSubItem("000", "BSCBLANKEXCEPTION");
    public static final NumericExceptionSubItem COMPANYBLANKEXCEPTION = new NumericExceptionSubItem("001", "COMPANYBLANKEXCEPTION");
    public static final NumericExceptionSubItem CSFBLANKEXCEPTION = new NumericExceptionSubItem("002", "CSFBLANKEXCEPTION");
    public static final NumericExceptionSubItem KPIBLANKEXCEPTION = new NumericExceptionSubItem("003", "KPIBLANKEXCEPTION");
    public static final NumericExceptionSubItem SAVEKPIEXCEPTION = new NumericExceptionSubItem("004", "SAVEKPIEXCEPTION");
    public static final NumericExceptionSubItem WARNSCHEMAPARAMERROR = new NumericExceptionSubItem("005", "WARNSCHEMAPARAMERROR");

    /**
     * Note the argument swap: the base constructor takes args before throwable, the opposite of
     * this signature.
     */
    public MPException(NumericExceptionSubItem info, Throwable throwable, Object[] args)
    {
        super(info, args, throwable);
    }
    public MPException(NumericExceptionSubItem info, Object[] args)
    {
        // No cause is attached in this form.
        this(info, null, args);
    }
    public MPException(NumericExceptionSubItem info, Throwable throwable)
    {
        this(info, throwable, null);
    }
    /**
     * Neither a cause nor message arguments are supplied here.
     */
    public MPException(NumericExceptionSubItem info)
    {
        this(info, null, null);
    }
    /**
     * Every MPException reports main code 10, whichever sub-item it carries.
     */
    public String getMainCode()
    {
        return "10";
    }
}
