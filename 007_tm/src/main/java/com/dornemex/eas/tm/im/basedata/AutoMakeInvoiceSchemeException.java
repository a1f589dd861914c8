/*
 * Business exception for auto invoice scheme operations. A NumericExceptionSubItem picks one of
 * the sub codes below under the main code returned by getMainCode. The shorter constructors fill a
 * missing cause or argument array with null before reaching EASBizException.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class AutoMakeInvoiceSchemeException extends EASBizException
{
    public AutoMakeInvoiceSchemeException(NumericExceptionSubItem subItem, Throwable cause, Object[] args) 
    {
        super(subItem, cause, args);
    }
    public AutoMakeInvoiceSchemeException(NumericExceptionSubItem subItem, Object[] args) 
    {
        // Each shorter constructor delegates to the three-argument one, so all of them end in the
        // same super call.
        this(subItem, null, args);
    }
    public AutoMakeInvoiceSchemeException(NumericExceptionSubItem subItem, Throwable cause) 
    {
        this(subItem, cause, null);
    }
    public AutoMakeInvoiceSchemeException(NumericExceptionSubItem subItem) 
    {
        this(subItem, null, null);
    }
    /**
     * Returns the class-wide main code; each sub item supplies its own three-digit code.
     */
    public String getMainCode() {
        return MAINCODE;
    }
    private static final String MAINCODE = "01"; 
    /**
     * Each sub item pairs a numeric code with a key name; pass one of these to a constructor.
     */
    public static final NumericExceptionSubItem MAKEINVOICE_ERROR = new NumericExceptionSubItem("000", "MAKEINVOICE_ERROR");

    public static final NumericExceptionSubItem MAKE_ERROR = new NumericExceptionSubItem("001", "MAKE_ERROR");
	
    public static final NumericExceptionSubItem CHECK_USING = new NumericExceptionSubItem("004", "CHECK_USING");
    
	public static final NumericExceptionSubItem CHECK_ISDEFAULT = new NumericExceptionSubItem("005", "CHECK_ISDEFAULT");

}
