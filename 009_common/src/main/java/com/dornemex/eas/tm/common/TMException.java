/*
 * Business exception for this module, built from one of the NumericExceptionSubItem constants
 * below plus an optional cause and optional message parameters. The three shorter constructors
 * chain to the full one and pass null for whatever they omit. getMainCode reports the fixed main
 * code "01" for every instance.
 */
package com.dornemex.eas.tm.common;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class TMException extends EASBizException
{
    private static final String MAINCODE = "01";
    /**
     * Each sub-item pairs a three-digit code with a key, and the codes run from 000 to 004 in
     * declaration order.
     */
    public final static NumericExceptionSubItem ERRORMSG = new NumericExceptionSubItem("000","ERRORMSG");
    public final static NumericExceptionSubItem HTTPERROR = new NumericExceptionSubItem("001","HTTPERROR");
    public final static NumericExceptionSubItem NO_ORG_AUTHRIZED = new NumericExceptionSubItem("002","NO_ORG_AUTHRIZED");
    public final static NumericExceptionSubItem NUMBER_ISEXIST = new NumericExceptionSubItem("003","NUMBER_ISEXIST");
    public final static NumericExceptionSubItem HTTPHTMLERROR = new NumericExceptionSubItem("004","HTTPHTMLERROR");
    
    public TMException(NumericExceptionSubItem info, Throwable cause, Object[] params)
    {
        super(info, cause, params);
    }
    public TMException(NumericExceptionSubItem info, Object[] params)
    {
        this(info, null, params);
    }
    public TMException(NumericExceptionSubItem info, Throwable cause)
    {
        this(info, cause, null);
    }
    public TMException(NumericExceptionSubItem info)
    {
        this(info, null, null);
    }
    public String getMainCode()
    {
        return TMException.MAINCODE;
    }
}
