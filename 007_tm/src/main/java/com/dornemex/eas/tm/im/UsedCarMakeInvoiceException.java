/*
 * Business exception for used-car invoice making, reported under main code "55". A caller picks
 * one of the two sub-items declared at the end and may add a cause and translation arguments. The
 * three shorter constructors fill whatever they omit with null and hand off to the full
 * constructor.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class UsedCarMakeInvoiceException extends EASBizException {
    /**
     * getMainCode returns this value for every instance, whichever sub-item was passed in.
     */
    private static final String MAINCODE = "55";

    public UsedCarMakeInvoiceException(final NumericExceptionSubItem info,final Throwable cause,final Object[] trans) {
        super(info , cause , trans);
    }

    public UsedCarMakeInvoiceException(final NumericExceptionSubItem info,final Object[] trans) {
        this(info, null, trans);
    }

    public UsedCarMakeInvoiceException(final NumericExceptionSubItem info,final Throwable cause) {
        this(info, cause, null);
    }

    public UsedCarMakeInvoiceException(final NumericExceptionSubItem info) {
        this(info, null, null);
    }

    public String getMainCode() {
		return MAINCODE;
    }

    public static final NumericExceptionSubItem CANT_COPY_BILL = new NumericExceptionSubItem("000", "CANT_COPY_BILL");
    public static final NumericExceptionSubItem CANT_GEN_VOUCHER = new NumericExceptionSubItem("001", "CANT_GEN_VOUCHER");
}
