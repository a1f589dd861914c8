/*
 * Holds shared string constants for the invoice pool. These are ids of business bill types such as
 * travel and expense bills, BOS type codes for each invoice class, and the list of invoice kinds
 * handled by the special-invoice base class. There is no logic here; each value is a public static
 * string.
 */
package com.dornemex.eas.tm.common.invoicePool.utils;

/**
 * FPZS_INCOMEINVOICE_TYPE differs from the other constants: it packs five kinds into one
 * comma-separated string. A reader must split it to test a single kind rather than compare the
 * whole value.
 */
public class PoolConstant {
    
    //单据类型id
	/**出差申请单*/
	public static String TYPEID_TRAVELACCOUNT = "+stdy3lOTnOkTaYV7QmjG0UgBI8=";
	
	/**其他费用申请单*/
	public static String TYPEID_APOTHERBILL = "9Rg2HWkfSP6nrCBS+MJLEEUgBI8=";
	
	/**费用支出单*/
	public static String TYPEID_BIZACCOUNTOUT = "NfFkz9GJTOy6X/rEjxx57UUgBI8=";
	
	/**费用报销单*/
	public static String TYPEID_DAILYPURCHASEACCOUNT = "CGxAylrZT0WlXG8h8QdVZ0UgBI8=";
	
	/**费用收入单*/
	public static String TYPEID_BIZACCOUNT = "qfyLBvpkQnKn2IfzuipWt0UgBI8=";
	
	/**付款申请单*/
	public static String TYPEID_PAYREQUESTBILL = "juNEQYtGZqHgUyACEazlCkUgBI8=";
	
	
	/**检验发票基类(专票)*/
	public static String BOSTYPE_COMMONSPECIAL = "84EFEDFF";
	
	/**收入发票*/
	public static String BOSTYPE_INCOMEINVOICE = "1343913D";
	
	/**机打发票*/
	public static String BOSTYPE_MACHINEINVOICE = "0BA9EFE6";
	
	/**其它非增值类发票（非收入）*/
	public static String BOSTYPE_OTHERINVOICE = "358D70FD";
	
	/**机票发票*/
	public static String BOSTYPE_PLANEINVOICE = "D8100831";
	
	/**定额发票*/
	public static String BOSTYPE_QUOTAINVOICE = "51E60C95";

	/**二手车发票*/
	public static String BOSTYPE_SECONDHANDCARINVOICE = "DE311F1C";
	
	/**出租车发票*/
	public static String BOSTYPE_TAXIINVOICE = "62B7202F";
	
	/**通行费发票*/
	public static String BOSTYPE_TOLLINVOICE = "0329A272";
	
	/**火车票发票*/
	public static String BOSTYPE_TRAININVOICE = "B1D944EA";
	
	/**机动车发票*/
	public static String BOSTYPE_VEHICLEINVOICE = "8F9D8961";
	
	/**采购发票（国内）*/
	public static String BOSTYPE_PURCHASEINVOICE = "F1E5C7E7";
	
	/**船票/行李票发票*/
	public static String BOSTYPE_SHIPINVOICE = "6D2C5FCC";
	
	/**金融发票*/
	public static String BOSTYPE_FINANCIALINVOICE = "DD9EBCC9";
	
	/**扩展的专票类型，专票基类的发票种类*/
	public static String FPZS_INCOMEINVOICE_TYPE = "1,2,3,4,5";
	
	/**火车票退票凭据发票*/
	public static String BOSTYPE_TRAINREFUNDVOUCHER = "2DD57013";
	
	/**全电发票**/
	public static String BOSTYPE_FULLELECTRICINVOICE = "AF83503C";
	
	/**其它发票（法人）**/
	public static String BOSTYPE_EXTENDINVOICE = "3BD7326E";
}
