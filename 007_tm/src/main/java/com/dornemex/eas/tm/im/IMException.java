/*
 * Defines the invoice module's business exception. Each public NumericExceptionSubItem constant
 * pairs a three-digit subcode with a key string, and callers throw new IMException with one of
 * these constants, optionally adding a cause and an argument array. The three shorter constructors
 * delegate to the three-argument one, passing null for whatever was left out. getMainCode reports
 * the same main code for every instance.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

/**
 * 发票模块业务异常，主编码 88
 */
public class IMException extends EASBizException {

    /**
     * getMainCode returns this for every instance, whatever sub-item was passed, so all the items
     * below share it and are told apart only by their subcode.
     */
    private static final String MAINCODE = "88";

    /**
     * Each constant pairs a zero-padded three-digit subcode string with a key string. Being static
     * and final, one shared instance per item serves every throw. Subcodes run from 000 to 095
     * with no repeats, so a new item must take an unused code such as 096.
     */
    public static final NumericExceptionSubItem ERRORMSG = new NumericExceptionSubItem("000",
            "ERRORMSG");
    public static final NumericExceptionSubItem VATM001_ERROR = new NumericExceptionSubItem("001",
            "VATM001_ERROR");

    public static final NumericExceptionSubItem NUMBERDUPLICATED = new NumericExceptionSubItem("002",
            "NUMBERDUPLICATED");

    public static final NumericExceptionSubItem CHECKREFERENCE = new NumericExceptionSubItem("003",
            "CHECKREFERENCE");

    public static final NumericExceptionSubItem NUM_RANGE_DUPLICATE = new NumericExceptionSubItem("004",
            "NUM_RANGE_DUPLICATE");

    public static final NumericExceptionSubItem CTRLUNITERROR = new NumericExceptionSubItem("005",
            "CTRLUNITERROR");

    public static final NumericExceptionSubItem NUMBERERROR = new NumericExceptionSubItem("006",
            "NUMBERERROR");

    public static final NumericExceptionSubItem INCOMEREPETITION = new NumericExceptionSubItem("007",
            "INCOMEREPETITION");

    public static final NumericExceptionSubItem COMPANYERROR = new NumericExceptionSubItem("008",
            "COMPANYERROR");

    /**
     * Subcode 009 is skipped here because it is declared further down on NO_ACCESS_ERROR, so
     * declaration order does not follow subcode order.
     */
    public static final NumericExceptionSubItem INVOICETYPEERROR = new NumericExceptionSubItem("010",
            "INVOICETYPEERROR");

    public static final NumericExceptionSubItem ACCOUNTTYPEERROR = new NumericExceptionSubItem("011",
            "ACCOUNTTYPEERROR");

    public static final NumericExceptionSubItem ACCOUNTERROR = new NumericExceptionSubItem("012",
            "ACCOUNTERROR");

    public static final NumericExceptionSubItem RECEIVECOMPANYISNULL = new NumericExceptionSubItem("013",
            "RECEIVECOMPANYISNULL");

    /**
     * PRODUCTERROR (014), PRODUCTCODE_NOT_EXIST (031) and PRODUCT_NOT_EXIST (050) are three
     * separate items, and the exception reports whichever subcode the caller picked.
     */
    public static final NumericExceptionSubItem PRODUCTERROR = new NumericExceptionSubItem("014",
            "PRODUCTERROR");

    public static final NumericExceptionSubItem APPLICATIONERROR = new NumericExceptionSubItem("015",
            "APPLICATIONERROR");

    public static final NumericExceptionSubItem APPLICATIONDATEERROR = new NumericExceptionSubItem("016",
            "APPLICATIONDATEERROR");

    public static final NumericExceptionSubItem TAXNUMBERERROR = new NumericExceptionSubItem("017",
            "TAXNUMBERERROR");

    public static final NumericExceptionSubItem ISLISTERROR = new NumericExceptionSubItem("018",
            "ISLISTERROR");

    public static final NumericExceptionSubItem NOTBIZCOMPANY = new NumericExceptionSubItem("019",
            "NOTBIZCOMPANY");

    public static final NumericExceptionSubItem NOUSABLE = new NumericExceptionSubItem("020",
            "NOUSABLE");

    /**
     * The three permission items 021, 022 and 023 are distinct, so each permission check must pass
     * its own constant to report the matching subcode.
     */
    public static final NumericExceptionSubItem NO_BOOK_INVALID_PERMISSION = new NumericExceptionSubItem("021",
            "NO_BOOK_INVALID_PERMISSION");

    public static final NumericExceptionSubItem NO_BOOK_EDIT_PERMISSION = new NumericExceptionSubItem("022",
            "NO_BOOK_EDIT_PERMISSION");

    public static final NumericExceptionSubItem NO_INCOME_EDIT_PERMISSION = new NumericExceptionSubItem("023",
            "NO_INCOME_EDIT_PERMISSION");

    /**
     * This fills the 009 gap between COMPANYERROR (008) and INVOICETYPEERROR (010) even though it
     * sits after 023, so a scan of this list in code order would miss it.
     */
    public static final NumericExceptionSubItem NO_ACCESS_ERROR = new NumericExceptionSubItem("009",
            "NO_ACCESS_ERROR");
    /**
     * From here the subcodes resume at 024 and rise by one per constant, without gaps, up to 095.
     */
    public static final NumericExceptionSubItem FAILD_UPDATE_STATUS = new NumericExceptionSubItem("024",
            "FAILD_UPDATE_STATUS");
    /**
     * NOT_FOUND_RECORD (025) and RECORDS_NOTEXISTS (091) carry different subcodes, so switching
     * between them changes the code the exception reports.
     */
    public static final NumericExceptionSubItem NOT_FOUND_RECORD = new NumericExceptionSubItem("025",
            "NOT_FOUND_RECORD");
    public static final NumericExceptionSubItem CODE_NAME_NULL = new NumericExceptionSubItem("026",
            "CODE_NAME_NULL");
    public static final NumericExceptionSubItem MEASUREUNIT_ERROR = new NumericExceptionSubItem("027",
            "MEASUREUNIT_ERROR");
    public static final NumericExceptionSubItem TAXDATE_ERROR = new NumericExceptionSubItem("028",
            "TAXDATE_ERROR");
    public static final NumericExceptionSubItem TAXDATE_ILLEAGLE = new NumericExceptionSubItem("029",
            "TAXDATE_ILLEAGLE");
    public static final NumericExceptionSubItem IMPORT_ERROR = new NumericExceptionSubItem("030",
            "IMPORT_ERROR");
    public static final NumericExceptionSubItem PRODUCTCODE_NOT_EXIST = new NumericExceptionSubItem("031",
            "PRODUCTCODE_NOT_EXIST");
    public static final NumericExceptionSubItem COMPANYUNIT_ERROR = new NumericExceptionSubItem("032",
            "COMPANYUNIT_ERROR");
    public static final NumericExceptionSubItem COMPANYUNIT_NULL = new NumericExceptionSubItem("033",
            "COMPANYUNIT_NULL");
    public static final NumericExceptionSubItem COMPANYUNIT_NOT = new NumericExceptionSubItem("034",
            "COMPANYUNIT_NOT");
    public static final NumericExceptionSubItem TAXCLASSIFICATION_ERROR = new NumericExceptionSubItem("035",
            "TAXCLASSIFICATION_ERROR");
    public static final NumericExceptionSubItem PARENTCODE_NOT_UPDATE = new NumericExceptionSubItem("036",
            "PARENTCODE_NOT_UPDATE");
    public static final NumericExceptionSubItem TAXCLASSIFICATION_ILLAGLE = new NumericExceptionSubItem("037",
            "TAXCLASSIFICATION_ILLAGLE");
    public static final NumericExceptionSubItem TAXCODE_ERROR = new NumericExceptionSubItem("038",
            "TAXCODE_ERROR");
    public static final NumericExceptionSubItem TAXCODE_NOEEXIST_ERROR = new NumericExceptionSubItem("039",
            "TAXCODE_NOEEXIST_ERROR");
    public static final NumericExceptionSubItem TAXCODE_IS_NULL = new NumericExceptionSubItem("040",
            "TAXCODE_IS_NULL");
    public static final NumericExceptionSubItem SRCTYPEISNULLERROR = new NumericExceptionSubItem("041",
            "SRCTYPEISNULLERROR");
    public static final NumericExceptionSubItem SRCTYPEERROR = new NumericExceptionSubItem("042",
            "SRCTYPEERROR");
    public static final NumericExceptionSubItem NOT_SUPPORT_MULTI = new NumericExceptionSubItem("043",
            "NOT_SUPPORT_MULTI");
    /**
     * PRODUCT_MUST_UNIQUE (044), PWYMI_MUST_UNIQUE (058) and PWYRI_MUST_UNIQUE (059) are separate
     * items with their own subcodes.
     */
    public static final NumericExceptionSubItem PRODUCT_MUST_UNIQUE = new NumericExceptionSubItem("044",
            "PRODUCT_MUST_UNIQUE");
    public static final NumericExceptionSubItem MATCHFIELD_ISNULL = new NumericExceptionSubItem("045",
            "MATCHFIELD_ISNULL");
    public static final NumericExceptionSubItem MATCHFIELDVALUE_ISNULL = new NumericExceptionSubItem("046",
            "MATCHFIELDVALUE_ISNULL");
    public static final NumericExceptionSubItem FIELDVALUE_ISNOT_ORGUNIT = new NumericExceptionSubItem("047",
            "FIELDVALUE_ISNOT_ORGUNIT");
    /**
     * This is a separate item from MKREQ_NOT_SUPPORT_ADDSRCBILL (081), and each has its own
     * subcode.
     */
    public static final NumericExceptionSubItem NOT_SUPPORT_ADDSRCBILL = new NumericExceptionSubItem("048",
            "NOT_SUPPORT_ADDSRCBILL");
    public static final NumericExceptionSubItem NO_CUSTOMER_TAXINFO = new NumericExceptionSubItem("049",
            "NO_CUSTOMER_TAXINFO");
    public static final NumericExceptionSubItem PRODUCT_NOT_EXIST = new NumericExceptionSubItem("050",
            "PRODUCT_NOT_EXIST");
    public static final NumericExceptionSubItem BILL_LOCKED = new NumericExceptionSubItem("051",
            "BILL_LOCKED");
    /**
     * From 052 through 056 the key string is lower camel case and differs from the constant name.
     * Anything that matches items by key must use the string exactly as written here, not the
     * constant's name.
     */
    public static final NumericExceptionSubItem TAXCLASSIFICATIONCODEREFERENCE_PRODUCT = new NumericExceptionSubItem("052",
            "taxclassificationcodeReference_product");
    public static final NumericExceptionSubItem TAXCLASSIFICATIONCODEREFERENCE_MAKEINVOICE = new NumericExceptionSubItem("053",
            "taxclassificationcodeReference_makeinvoice");
    public static final NumericExceptionSubItem TAXCLASSIFICATIONCODEREFERENCE_INVOICEREQ = new NumericExceptionSubItem("054",
            "taxclassificationcodeReference_invoiceReq");
    public static final NumericExceptionSubItem TAXCLASSIFICATIONCODEDELETE_EXCELIMPORT = new NumericExceptionSubItem("055",
            "taxclassificationcodeDelete_excelImport");
    public static final NumericExceptionSubItem COMBINRULESETTING_DELETE_ERROR = new NumericExceptionSubItem("056",
            "combinRuleSetting_delete_error");
    /**
     * CON_TIME_OUT (057) and CONNECTION_TIME_OUT (089) are two items with different subcodes, so
     * choosing one or the other changes the code the exception reports.
     */
    public static final NumericExceptionSubItem CON_TIME_OUT = new NumericExceptionSubItem("057",
            "CON_TIME_OUT");
    public static final NumericExceptionSubItem PWYMI_MUST_UNIQUE = new NumericExceptionSubItem("058",
            "PWYMI_MUST_UNIQUE");
    public static final NumericExceptionSubItem PWYRI_MUST_UNIQUE = new NumericExceptionSubItem("059",
            "PWYRI_MUST_UNIQUE");
    public static final NumericExceptionSubItem SET_USEING_ERROR = new NumericExceptionSubItem("060",
            "SET_USEING_ERROR");
    /**
     * MAILISNULL, DRAWERISNULL, NONLEAFNODENOTDELETE, GETCLOUDACCOUNTFAILURE, CONVERTMODEERROR,
     * TAXMULPRONOTEQUALSAMOUNT and GENERALVOUCHERVALID also carry mixed-case keys that do not
     * match their constant names. Keep each key exactly as written when editing.
     */
    public static final NumericExceptionSubItem MAILISNULL = new NumericExceptionSubItem("061",
            "MailIsNUll");
    public static final NumericExceptionSubItem EXISTS_PRODUCT = new NumericExceptionSubItem("062",
            "EXISTS_PRODUCT");
    public static final NumericExceptionSubItem DRAWERISNULL = new NumericExceptionSubItem("063",
            "DrawerIsNull");
    public static final NumericExceptionSubItem NONLEAFNODENOTDELETE = new NumericExceptionSubItem("064",
            "NonLeafNodeNotDelete");
    public static final NumericExceptionSubItem DOPOST_ERROR = new NumericExceptionSubItem("065",
            "DOPOST_ERROR");
    public static final NumericExceptionSubItem JSON_ERROR = new NumericExceptionSubItem("066",
            "JSON_ERROR");
    public static final NumericExceptionSubItem GETCLOUDACCOUNTFAILURE = new NumericExceptionSubItem("067",
            "getCloudAccountFailure");
    public static final NumericExceptionSubItem GROUP_HAS_ERRORID = new NumericExceptionSubItem("068",
            "GROUP_HAS_ERRORID");
    public static final NumericExceptionSubItem AR_MAKE_ERROR = new NumericExceptionSubItem("069",
            "AR_MAKE_ERROR");
    public static final NumericExceptionSubItem PWY_JSON_ERROR = new NumericExceptionSubItem("070",
            "PWY_JSON_ERROR");
    public static final NumericExceptionSubItem HAS_OTHER_INVOICE = new NumericExceptionSubItem("071",
            "HAS_OTHER_INVOICE");
    public static final NumericExceptionSubItem KEYFIELDS_NOT_NULL = new NumericExceptionSubItem("072",
            "KEYFIELDS_NOT_NULL");
    public static final NumericExceptionSubItem MIRPT_CHECK = new NumericExceptionSubItem("073",
            "MIRPT_CHECK");
    public static final NumericExceptionSubItem INVOICE_DETAIL_COMPARE = new NumericExceptionSubItem("074",
            "INVOICE_DETAIL_COMPARE");
    public static final NumericExceptionSubItem AUDITED_CHECK = new NumericExceptionSubItem("075",
            "AUDITED_CHECK");
    public static final NumericExceptionSubItem ENTRIES_AMOUNT_CHECK = new NumericExceptionSubItem("076",
            "ENTRIES_AMOUNT_CHECK");
    public static final NumericExceptionSubItem GENERATE_VOUCHER_CHECK = new NumericExceptionSubItem("077",
            "GENERATE_VOUCHER_CHECK");
    public static final NumericExceptionSubItem ZERO_CHECK = new NumericExceptionSubItem("078",
            "ZERO_CHECK");
    public static final NumericExceptionSubItem CHECK_EDIT = new NumericExceptionSubItem("079",
            "CHECK_EDIT");
    public static final NumericExceptionSubItem CONVERTMODEERROR = new NumericExceptionSubItem("080",
            "ConvertModeError");
    /**
     * This pairs with NOT_SUPPORT_ADDSRCBILL (048) but has its own subcode 081, so callers must
     * pick one deliberately.
     */
    public static final NumericExceptionSubItem MKREQ_NOT_SUPPORT_ADDSRCBILL = new NumericExceptionSubItem("081",
            "MKREQ_NOT_SUPPORT_ADDSRCBILL");
    public static final NumericExceptionSubItem TAXMULPRONOTEQUALSAMOUNT = new NumericExceptionSubItem("082",
            "TaxMulProNotEqualsAmount");
    public static final NumericExceptionSubItem EXPRESSBILLNUM_NULL = new NumericExceptionSubItem("083",
            "EXPRESSBILLNUM_NULL");
    public static final NumericExceptionSubItem EXPRESSORDERSTATUS_ERROR = new NumericExceptionSubItem("084",
            "EXPRESSORDERSTATUS_ERROR");
    public static final NumericExceptionSubItem GENERALVOUCHERVALID = new NumericExceptionSubItem("085",
            "GeneralvoucherValid");
    public static final NumericExceptionSubItem DATACHANGED = new NumericExceptionSubItem("086",
            "DATACHANGED");
    public static final NumericExceptionSubItem TCCNOTEXCEL = new NumericExceptionSubItem("087",
            "TCCNOTEXCEL");
    public static final NumericExceptionSubItem TCCNOSYNC = new NumericExceptionSubItem("088",
            "TCCNOSYNC");
    /**
     * This is separate from CON_TIME_OUT (057) and shares neither its subcode nor its key.
     */
    public static final NumericExceptionSubItem CONNECTION_TIME_OUT = new NumericExceptionSubItem("089",
            "CONNECTION_TIME_OUT");
    public static final NumericExceptionSubItem RUSHREDREASONERROR = new NumericExceptionSubItem("090",
            "RUSHREDREASONERROR");
    public static final NumericExceptionSubItem RECORDS_NOTEXISTS = new NumericExceptionSubItem("091",
            "RECORDS_NOTEXISTS");
    public static final NumericExceptionSubItem HASBIZBILL = new NumericExceptionSubItem("092",
            "HASBIZBILL");
    public static final NumericExceptionSubItem BIZTYPE_NOTEAS = new NumericExceptionSubItem("093",
            "BIZTYPE_NOTEAS");
    public static final NumericExceptionSubItem COMPANY_TAXNUMBER_ISNULL = new NumericExceptionSubItem("094",
            "COMPANY_TAXNUMBER_ISNULL");
    public static final NumericExceptionSubItem SUBMITINVOICE_ERROR = new NumericExceptionSubItem("095",
            "SUBMITINVOICE_ERROR");

    /**
     * Every other constructor funnels into this one, so this is the single place where item, cause
     * and argument array reach EASBizException. t or args arrive as null when one of the shorter
     * forms was used.
     */
    public IMException(NumericExceptionSubItem item, Throwable t, Object[] args) {
        super(item, t, args);
    }

    /**
     * Use this for an item that needs arguments but has no underlying cause; the cause is passed
     * on as null.
     */
    public IMException(NumericExceptionSubItem item, Object[] args) {
        this(item, null, args);
    }

    /**
     * Wraps a caught throwable without supplying arguments. args reaches the base class as null,
     * not as an empty array.
     */
    public IMException(NumericExceptionSubItem item, Throwable t) {
        this(item, t, null);
    }

    /**
     * For example, new IMException(IMException.BILL_LOCKED) runs this(BILL_LOCKED, null, null) and
     * then super(BILL_LOCKED, null, null), giving an exception whose item has subcode "051" and
     * whose main code is "88".
     */
    public IMException(NumericExceptionSubItem item) {
        this(item, null, null);
    }

    /**
     * Ignores the item and returns the class constant, so two IMExceptions built from different
     * sub-items still report the same main code.
     */
    public String getMainCode() {
        return MAINCODE;
    }
}
