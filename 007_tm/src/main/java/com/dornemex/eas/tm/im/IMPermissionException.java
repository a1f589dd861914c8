/*
 * Business exception that carries a numeric sub-item plus an optional cause and message
 * parameters. Each shorter constructor passes null for whatever it omits and delegates to the
 * three-argument form, and getMainCode supplies the fixed main code that goes with the sub-item.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class IMPermissionException extends EASBizException
{
    public IMPermissionException(NumericExceptionSubItem item, Throwable cause, Object[] paras)
    {
        super(item, cause, paras);    
    }
    
    public IMPermissionException(NumericExceptionSubItem item, Object[] paras)
    {
        this(item, (Throwable)null, paras);
    }
    
    public IMPermissionException(NumericExceptionSubItem item, Throwable cause)
    {
        this(item, cause, (Object[])null);
    }
    
    public IMPermissionException(NumericExceptionSubItem item)
    {
        this(item, (Throwable)null, (Object[])null);
    }
    
    /**
     * Predefined sub-item with code "000", ready to pass to any of the constructors.
     */
    public static final NumericExceptionSubItem NO_ORG_AUTHRIZED = new NumericExceptionSubItem("000", "NO_ORG_AUTHRIZED");

    private static final String MAINCODE = "88";
    
    /**
     * Every instance of this class reports "88" as its main code.
     */
    public String getMainCode(){
    	return MAINCODE;
    }
}
