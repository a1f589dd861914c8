/*
 * Business exception raised for invoice parameter configuration errors. A caller picks one of the
 * sub-item constants, each pairing a three-digit code with a resource key, and may attach a cause
 * and message parameters. The shorter constructors all pass null for what they omit and hand off
 * to the full one.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class InvoiceParamConfigException extends EASBizException {
    /**
     * Category code that separates this exception group from others, such as the "66" used by
     * InvoiceReceiveException.
     */
    private static final String MAINCODE = "29";  //异常大类
    
    public static final NumericExceptionSubItem ERRORMSG = new NumericExceptionSubItem("000", "ERRORMSG");
    public static final NumericExceptionSubItem INVOICERI_MUST_UNIQUE = new NumericExceptionSubItem("001", "INVOICERI_MUST_UNIQUE");
    public static final NumericExceptionSubItem INVOICENUMBER_MUST_UNIQUE = new NumericExceptionSubItem("002", "INVOICENUMBER_MUST_UNIQUE");
    public static final NumericExceptionSubItem HASACTIVE = new NumericExceptionSubItem("003", "HasActive");
    public static final NumericExceptionSubItem NOTACTIVE = new NumericExceptionSubItem("004", "NotActive");
    
    /**
     * The full form; the other three constructors reach the base only through this one.
     */
    public InvoiceParamConfigException(NumericExceptionSubItem subItem, Throwable cause, Object[] params) {
        super(subItem, cause, params);
    }
    public InvoiceParamConfigException(NumericExceptionSubItem subItem, Object[] params) {
        this(subItem, null, params);
    }
    public InvoiceParamConfigException(NumericExceptionSubItem subItem, Throwable cause) {
        this(subItem, cause, null);
    }
    public InvoiceParamConfigException(NumericExceptionSubItem subItem) {
        this(subItem, null, null);
    }
    
    /**
     * Always returns the fixed category "29", whatever sub-item was given.
     */
    public String getMainCode() {
        return MAINCODE;
    }
}
