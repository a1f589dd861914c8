/*
 * Business exception for the KPI module, raised with one of the sub-item codes below plus optional
 * message arguments and an optional cause.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

/**
 * Errors of assigning and copying KPIs to companies.
 */
public class KPIException extends EASBizException
{
    /**
     * Sub-item codes run from "000" to "005". Each key equals its constant's name, so the key
     * string must be edited by hand if a constant is renamed.
     */
    public static final NumericExceptionSubItem COMPANY_IS_NULL = new NumericExceptionSubItem("000", "COMPANY_IS_NULL");
    public static final NumericExceptionSubItem KPIS_NULL = new NumericExceptionSubItem("001", "KPIS_NULL");
    public static final NumericExceptionSubItem NEED_IMPORT_BSC_ISNULL = new NumericExceptionSubItem("002", "NEED_IMPORT_BSC_ISNULL");
    public static final NumericExceptionSubItem INIT_BSCROOT_ERROR = new NumericExceptionSubItem("003", "INIT_BSCROOT_ERROR");
    public static final NumericExceptionSubItem WARNPARAM_COPY_ERROR = new NumericExceptionSubItem("004", "WARNPARAM_COPY_ERROR");
    public static final NumericExceptionSubItem STANDYARDVALUE_COPY_ERROR = new NumericExceptionSubItem("005", "STANDYARDVALUE_COPY_ERROR");

    /**
     * All shorter constructors chain here, passing null for what they omit. The superclass takes
     * args before the throwable, the reverse of this parameter order.
     */
    public KPIException(NumericExceptionSubItem info, Throwable throwable, Object[] args)
    {
        super(info, args, throwable);
    }
    public KPIException(NumericExceptionSubItem info, Object[] args)
    {
        this(info, null, args);
    }
    public KPIException(NumericExceptionSubItem info, Throwable throwable)
    {
        this(info, throwable, null);
    }
    public KPIException(NumericExceptionSubItem info)
    {
        this(info, null, null);
    }
    public String getMainCode()
    {
        // Every KPIException reports main code "11", shared by all of its sub-items.
        return "11";
    }
}
