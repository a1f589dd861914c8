/*
 * Business exception for invoice-pool errors. Each public NumericExceptionSubItem constant pairs a
 * three-digit sub-code with a name string. getMainCode returns the one main code shared by all of
 * them. The shorter constructors chain to the three-argument form, filling in null for an omitted
 * cause or omitted parameters.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class InvoicePoolException extends EASBizException
{
    /**
     * The single main code for every sub-item in this class; getMainCode returns it.
     */
    private static final String MAINCODE = "00";
	
	/**
	 * There are 25 sub-codes, running 000 to 024 in declaration order, one per constant. A new
	 * error needs an unused code, because two constants with the same code could not be told apart
	 * by code.
	 */
	public static final NumericExceptionSubItem ACCEPTEDINVOICEERROR = new NumericExceptionSubItem("000","AcceptedInvoiceError");
	public static final NumericExceptionSubItem NOTEXISTINVOICEERROR = new NumericExceptionSubItem("001","NotExistInvoiceError");
	public static final NumericExceptionSubItem UNACCEPTEDINVOICEERROR = new NumericExceptionSubItem("002","UnAcceptedInvoiceError");
	public static final NumericExceptionSubItem INVOICESTATUSERROR = new NumericExceptionSubItem("003","InvoiceStatusError");
	public static final NumericExceptionSubItem RECEIVEDINVOICEERROR = new NumericExceptionSubItem("004","ReceivedInvoiceError");
	public static final NumericExceptionSubItem UNRECEIVEINVOICEERROR = new NumericExceptionSubItem("005","UnReceiveInvoiceError");
	public static final NumericExceptionSubItem AUTHENTICATEDINVOICEERROR = new NumericExceptionSubItem("006","AuthenticatedInvoiceError");
	public static final NumericExceptionSubItem UNRETURNINVOICEERROR = new NumericExceptionSubItem("007","UnReturnInvoiceError");
	public static final NumericExceptionSubItem RETURNINVOICEERROR = new NumericExceptionSubItem("008","ReturnInvoiceError");
	public static final NumericExceptionSubItem ISGENVOUCHER = new NumericExceptionSubItem("009","IsGenVoucher");
	public static final NumericExceptionSubItem EXCHANGEINVOICEERROR = new NumericExceptionSubItem("010","ExchangeInvoiceError");
	public static final NumericExceptionSubItem UNEXCHANGEINVOICEERROR = new NumericExceptionSubItem("011","UnExchangeInvoiceError");
	public static final NumericExceptionSubItem INVOICETYPEERROR = new NumericExceptionSubItem("012","InvoiceTypeError");
	public static final NumericExceptionSubItem UNAUTHENTICATEDINVOICEERROR = new NumericExceptionSubItem("013","UnAuthenticatedInvoiceError");
	public static final NumericExceptionSubItem MUTICOMPANYERROR = new NumericExceptionSubItem("014","MutiCompanyError");
	public static final NumericExceptionSubItem MANUALAUTHENTICATEDINVOICEERROR = new NumericExceptionSubItem("015","ManualAuthenticatedInvoiceError");
	public static final NumericExceptionSubItem NOTARTICULATION = new NumericExceptionSubItem("016","NOTArticulation");
	public static final NumericExceptionSubItem SETSUPPLIERERROR = new NumericExceptionSubItem("017","SetSupplierError");
	public static final NumericExceptionSubItem ONLINEAUTHERROR = new NumericExceptionSubItem("018","OnLineAuthError");
	public static final NumericExceptionSubItem BIZBILLTYPEERROR = new NumericExceptionSubItem("019","BizBIllTypeError");
	public static final NumericExceptionSubItem BIZBILLUSEDERROR = new NumericExceptionSubItem("020","BizBillUsedError");
	/**
	 * The three TAXTRANSFER constants use their own upper-case constant name as the second string.
	 * The other constants use mixed-case names.
	 */
	public static final NumericExceptionSubItem TAXTRANSFER_STATUS_CHECK = new NumericExceptionSubItem("021","TAXTRANSFER_STATUS_CHECK");	
	public static final NumericExceptionSubItem TAXTRANSFER_TAX_CHECK = new NumericExceptionSubItem("022","TAXTRANSFER_TAX_CHECK");	
	public static final NumericExceptionSubItem TAXTRANSFER_AMOUNT_CHECK = new NumericExceptionSubItem("023","TAXTRANSFER_AMOUNT_CHECK");
	/**
	 * This is the highest code used; a new constant would take 025.
	 */
	public static final NumericExceptionSubItem ONLINE_NOT_SET_PROJECT = new NumericExceptionSubItem("024","ONLINE_NOT_SET_PROJECT");
	
	/**
	 * All other constructors end here, so a change to the call into EASBizException is needed in
	 * one place only.
	 */
	public InvoicePoolException(NumericExceptionSubItem info, Throwable parent,Object[] errorParams)
	{
		super(info, parent, errorParams);
	}
	
	public InvoicePoolException(NumericExceptionSubItem info, Object[] errorParams)
	{
		// No cause is given, so parent is null.
		this(info, null, errorParams);
	}
	
	public InvoicePoolException(NumericExceptionSubItem info, Throwable parent)
	{
		// No parameters are given, so errorParams is passed as null rather than as an empty array.
		this(info, parent,null);
	}
	
	public InvoicePoolException(NumericExceptionSubItem info)
	{
		// Both the cause and the parameters are null.
		this(info, null,null);
	}
	
	/**
	 * Overrides the base class's main code for this exception type. For example,
	 * ACCEPTEDINVOICEERROR reports main code "00" with sub-code "000".
	 */
	public String getMainCode()
	{
		return MAINCODE;
	}
}
