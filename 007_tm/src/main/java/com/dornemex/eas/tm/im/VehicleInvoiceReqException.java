/*
 * Business exception for invoice requests, reported under main code "66". Its only sub-item is
 * CANT_COPY_BILL, with code "000". The three shorter constructors fill the missing cause or
 * translation arguments with null and hand off to the full constructor.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class VehicleInvoiceReqException extends EASBizException {
    private static final String MAINCODE = "66";

    public VehicleInvoiceReqException(final NumericExceptionSubItem info,final Throwable cause,final Object[] trans) {
        super(info , cause , trans);
    }

    public VehicleInvoiceReqException(final NumericExceptionSubItem info,final Object[] trans) {
        this(info, null, trans);
    }

    public VehicleInvoiceReqException(final NumericExceptionSubItem info,final Throwable cause) {
        this(info, cause, null);
    }

    public VehicleInvoiceReqException(final NumericExceptionSubItem info) {
        this(info, null, null);
    }

    public String getMainCode() {
		return MAINCODE;
    }

    public static final NumericExceptionSubItem CANT_COPY_BILL = new NumericExceptionSubItem("000", "CANT_COPY_BILL");
}
