/*
 * Business exception raised by invoice request processing. It carries a NumericExceptionSubItem
 * naming the specific error, plus an optional cause and optional message arguments. The four
 * constructors all reach the three-argument one, filling in null for whatever was not supplied.
 * getMainCode returns the fixed main code "28", which sits beside each sub-item's own three-digit
 * code. The public constants below are the sub-items callers pass in.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class MakeInvoiceReqException extends EASBizException
{
    /**
     * The only constructor that calls super; every other constructor delegates here.
     */
    public MakeInvoiceReqException(NumericExceptionSubItem subItem,Throwable cause,Object[] args){
        super(subItem, cause, args);
    }
    public MakeInvoiceReqException(NumericExceptionSubItem subItem,Object[] args){
        this(subItem,null,args);
    }
    public MakeInvoiceReqException(NumericExceptionSubItem subItem,Throwable cause){
        this(subItem,cause,null);
    }
    public MakeInvoiceReqException(NumericExceptionSubItem subItem){
        // The cast to Throwable chooses the (subItem, cause) overload. A bare null would match
        // both (subItem, cause) and (subItem, args), and the call would not compile.
        this(subItem,(Throwable)null);
    }

    /**
     * Shared by every instance whatever its sub-item, so all errors here report main code "28".
     */
    private static final String MAINCODE="28";
    public String getMainCode()
    {
        return MAINCODE;
    }
    
    
    /**
     * Each sub-item pairs a three-digit code with a key string, passed to NumericExceptionSubItem
     * in that order.
     */
    public static final NumericExceptionSubItem BIZDATE_ERROR=new NumericExceptionSubItem("001","BIZDATE_ERROR");
    public static final NumericExceptionSubItem ASSTTYPE_ERROR=new NumericExceptionSubItem("002","ASSTTYPE_ERROR");
    public static final NumericExceptionSubItem CUSTOMER_ERROR=new NumericExceptionSubItem("003","CUSTOMER_ERROR");
    public static final NumericExceptionSubItem UNIT_ERROR=new NumericExceptionSubItem("004","UNIT_ERROR");
    public static final NumericExceptionSubItem QUANTITY_ERROR=new NumericExceptionSubItem("005","QUANTITY_ERROR");
    public static final NumericExceptionSubItem PRICE_ERROR=new NumericExceptionSubItem("006","PRICE_ERROR");
    public static final NumericExceptionSubItem PRICEINCLUDINGTAX_ERROR=new NumericExceptionSubItem("007","PRICEINCLUDINGTAX_ERROR");
    public static final NumericExceptionSubItem COMPANY_ERROR=new NumericExceptionSubItem("008","COMPANY_ERROR");
    public static final NumericExceptionSubItem ENTRY_ERROR=new NumericExceptionSubItem("009","ENTRY_ERROR");
    public static final NumericExceptionSubItem NUMBER_ERROR=new NumericExceptionSubItem("010","NUMBER_ERROR");
    /**
     * AUDIT_ERROR uses "000" even though it is declared after "010", so declaration order does not
     * follow code order.
     */
    public static final NumericExceptionSubItem AUDIT_ERROR=new NumericExceptionSubItem("000","AUDIT_ERROR");
    public static final NumericExceptionSubItem UNAUDIT_ERROR=new NumericExceptionSubItem("011","UNAUDIT_ERROR");
    public static final NumericExceptionSubItem DELETE_ERROR=new NumericExceptionSubItem("012","DELETE_ERROR");
    public static final NumericExceptionSubItem CANCEL_ERROR=new NumericExceptionSubItem("013","CANCEL_ERROR");
    /**
     * Two sub-items, 014 and 015, cover invoice type checks for the one-key and step-by-step
     * cases.
     */
    public static final NumericExceptionSubItem CHECK_OPTONEKEY_INVOICETYPE=new NumericExceptionSubItem("014","CHECK_OPTONEKEY_INVOICETYPE");
    public static final NumericExceptionSubItem CHECK_OPTSTEP_INVOICETYPE=new NumericExceptionSubItem("015","CHECK_OPTSTEP_INVOICETYPE");
    /**
     * Sub-items 016 to 021 share the BOTP_ prefix and cover tax, currency, price, amount, entry
     * and material checks.
     */
    public static final NumericExceptionSubItem BOTP_ISINTAXNOTCONFIG=new NumericExceptionSubItem("016","BOTP_ISINTAXNOTCONFIG");
    public static final NumericExceptionSubItem BOTP_CURRENCYNOTCONFIG=new NumericExceptionSubItem("017","BOTP_CURRENCYNOTCONFIG");
    public static final NumericExceptionSubItem BOTP_TAXPRICEORTAXAMOUNTNOTCONFIG=new NumericExceptionSubItem("018","BOTP_TAXPRICEORTAXAMOUNTNOTCONFIG");
    public static final NumericExceptionSubItem BOTP_PRICEORAMOUNTNOTCONFIG=new NumericExceptionSubItem("019","BOTP_PRICEORAMOUNTNOTCONFIG");
    public static final NumericExceptionSubItem BOTP_ENTRIESNULL=new NumericExceptionSubItem("020","BOTP_ENTRIESNULL");
    public static final NumericExceptionSubItem BOTP_MATERIAL_ISNULL=new NumericExceptionSubItem("021","BOTP_MATERIAl_ISNULL");
    public static final NumericExceptionSubItem TAXCLASSIFICATIONCODE_REQUIRED=new NumericExceptionSubItem("022","TAXCLASSIFICATIONCODE_REQUIRED");
    public static final NumericExceptionSubItem TAXCLASSIFICATIONCODE_UNREQUIRED=new NumericExceptionSubItem("023","TAXCLASSIFICATIONCODE_UNREQUIRED");
    public static final NumericExceptionSubItem SUBMIT_ERROR=new NumericExceptionSubItem("024","SUBMIT_ERROR");
    public static final NumericExceptionSubItem CHECK_MAKEINVOICE_PURCHASE=new NumericExceptionSubItem("025","CHECK_MAKEINVOICE_PURCHASE");
    public static final NumericExceptionSubItem DELETE_CHECK_ISINVOICED=new NumericExceptionSubItem("026","DELETE_CHECK_ISINVOICED");
    public static final NumericExceptionSubItem EXPENSEITEM_VALID =new NumericExceptionSubItem("027","EXPENSEITEM_VALID");
    public static final NumericExceptionSubItem CHECK_MAKEVOLINV_PURCHASE =new NumericExceptionSubItem("028","CHECK_MAKEVOLINV_PURCHASE");
    public static final NumericExceptionSubItem CHECK_OPTVOLONEKEY_INVOICETYPE =new NumericExceptionSubItem("029","CHECK_OPTVOLONEKEY_INVOICETYPE");
    public static final NumericExceptionSubItem CHECK_INVOICETYPE =new NumericExceptionSubItem("030","CHECK_INVOICETYPE");
    /**
     * Code "032" is declared before "031". Codes "000" through "033" are each used exactly once
     * across these 34 constants, so a new sub-item would take "034" or above to stay distinct.
     */
    public static final NumericExceptionSubItem CHECK_NOINVOICE_TYPE =new NumericExceptionSubItem("032","CHECK_NOINVOICE_TYPE");
    public static final NumericExceptionSubItem EXP_UPDATEINVOICE_STATUS =new NumericExceptionSubItem("031","EXP_UPDATEINVOICE_STATUS");
    public static final NumericExceptionSubItem EXP_HAS_MATERIAL_EXPENSEITEM =new NumericExceptionSubItem("033","EXP_HAS_MATERIAL_EXPENSEITEM");
    
}
