/*
 * Business exception for vehicle invoice bills. Each instance carries one of the two sub items, an
 * optional cause and optional arguments, and reports "88" as its main code. The shorter
 * constructors pass null for the missing cause or arguments and chain to the three-argument
 * constructor.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class VehicleMakeInvoiceException extends EASBizException
{
    private static final String MAINCODE = "88";
    public static final NumericExceptionSubItem CANT_COPY_BILL = new NumericExceptionSubItem("000", "CANT_COPY_BILL");
    public static final NumericExceptionSubItem CANT_GEN_VOUCHER = new NumericExceptionSubItem("001", "CANT_GEN_VOUCHER");
    public VehicleMakeInvoiceException(NumericExceptionSubItem info, Throwable cause, Object[] args)
    {
        super(info,cause,args);
    }
    public VehicleMakeInvoiceException(NumericExceptionSubItem info, Object[] args)
    {
        this(info, null, args);
    }
    public VehicleMakeInvoiceException(NumericExceptionSubItem info, Throwable cause)
    {
        this(info, cause, null);
    }
    public VehicleMakeInvoiceException(NumericExceptionSubItem info)
    {
        this(info, null, null);
    }
    /**
     * Returns the same code for every instance, whichever sub item it carries.
     */
    public String getMainCode()
    {
        return MAINCODE;
    }
}
