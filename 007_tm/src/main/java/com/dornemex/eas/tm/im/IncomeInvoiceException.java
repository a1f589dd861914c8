/*
 * Defines the business exception for income-invoice operations. Each instance carries one of the
 * sub-items declared here, plus an optional cause and optional message arguments. Every sub-item
 * pairs a three-digit sub-code with a text identifier. All four constructors end up in the
 * three-argument one and pass null for whatever the caller left out. getMainCode reports the same
 * module code "00" for every instance, whichever sub-item it holds.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class IncomeInvoiceException extends EASBizException
{
    /**
     * Module-level code returned by getMainCode. It is shared by every instance, so only the
     * sub-item tells two failures apart.
     */
    private static final String MAINCODE = "00";
    /**
     * Sub-codes run "000" through "031" in declaration order with no gaps or repeats. A new entry
     * should take "032" to keep every code unique within this main code.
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
    /**
     * Unlike its neighbours, this identifier does not end in "Error", but it follows the same code
     * sequence ("009").
     */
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
    
    //转销时各种情况的校验
    public static final NumericExceptionSubItem TAXTRANSFER_STATUS_CHECK = new NumericExceptionSubItem("021","TAXTRANSFER_STATUS_CHECK");
    /**
     * Together with TAXTRANSFER_STATUS_CHECK ("021") and the next line, this forms a consecutive
     * group "021"–"023".
     */
    public static final NumericExceptionSubItem TAXTRANSFER_TAX_CHECK = new NumericExceptionSubItem("022","TAXTRANSFER_TAX_CHECK");    
    public static final NumericExceptionSubItem TAXTRANSFER_AMOUNT_CHECK = new NumericExceptionSubItem("023","TAXTRANSFER_AMOUNT_CHECK");
    
    
    public static final NumericExceptionSubItem PURCHASESYN_DELERROR = new NumericExceptionSubItem("024","PurchaseSyn_DelError");
	public static final NumericExceptionSubItem PURCHASESYN_CANCELACCEPTERROR = new NumericExceptionSubItem("025","PurchaseSyn_CancelAcceptError");
	public static final NumericExceptionSubItem COMPANYNOTSAMEERROR = new NumericExceptionSubItem("026","CompanyNotSameError");
	public static final NumericExceptionSubItem CHECKEDINVOICEERROR = new NumericExceptionSubItem("027","CheckedInvoiceError");
	
	public static final NumericExceptionSubItem ONLINE_NOT_SET_PROJECT = new NumericExceptionSubItem("028","ONLINE_NOT_SET_PROJECT");
	
    public static final NumericExceptionSubItem TAXTRANSFER_COMPANYNOTSAME = new NumericExceptionSubItem("029","TAXTRANSFER_COMPANYNOTSAME");
    /**
     * This is a separate code ("030") from TAXTRANSFER_STATUS_CHECK ("021"), despite the shared
     * prefix. Callers pick one or the other explicitly.
     */
    public static final NumericExceptionSubItem TAXTRANSFER_STATUS_CHECK1 = new NumericExceptionSubItem("030","TAXTRANSFER_STATUS_CHECK1");
    /**
     * This is the last code assigned, "031".
     */
    public static final NumericExceptionSubItem RIM_VIEWINVOICE_URL_ISEMPTY = new NumericExceptionSubItem("031","RIM_VIEWINVOICE_URL_ISEMPTY");

    
    /**
     * The only constructor that reaches the superclass. The other three delegate here, so any
     * change to how the exception is built belongs in this one.
     */
    public IncomeInvoiceException(NumericExceptionSubItem _info, Throwable _cause, Object[] _items)
    {
        super(_info, _cause, _items);
    }

    /**
     * Use this when there are message arguments but no underlying exception to chain. The cause is
     * passed as null.
     */
    public IncomeInvoiceException(NumericExceptionSubItem _info, Object[] _items)
    {
        this(_info, null, _items);
    }

    /**
     * Use this to chain an underlying exception without message arguments. The items are passed as
     * null.
     */
    public IncomeInvoiceException(NumericExceptionSubItem _info, Throwable _cause)
    {
        this(_info, _cause, null);
    }

    /**
     * The bare form: both the cause and the items are null.
     */
    public IncomeInvoiceException(NumericExceptionSubItem _info)
    {
        this(_info, null, null);
    }

    /**
     * Returns the constant regardless of which sub-item the exception was built with.
     */
    public String getMainCode()
    {
        return MAINCODE;
    }
}
