/*
 * Holds string keys as constants. For the VATM, TM and IMC names, each value equals its constant's
 * name, for example VATM001 holds "VATM001".
 */
package com.dornemex.eas.tm.im;

public class IMParamConstant {
	public static final String VATM001 = "VATM001";
	public static final String VATM002 = "VATM002";
	public static final String VATM003 = "VATM003";
	public static final String VATM004 = "VATM004";
	public static final String VATM005 = "VATM005";
	public static final String VATM006 = "VATM006";
	public static final String VATM007 = "VATM007";
	public static final String VATM008 = "VATM008";
	public static final String VATM009 = "VATM009";
	public static final String VATM010 = "VATM010";
	public static final String VATM012 = "VATM012";
	public static final String VATM013 = "VATM013";
	public static final String VATM014 = "VATM014";
	public static final String VATM015 = "VATM015";
	public static final String VATM016 = "VATM016";
	public static final String VATM017 = "VATM017";
	public static final String VATM018 = "VATM018";
	public static final String VATM019 = "VATM019";
	public static final String VATM020 = "VATM020";
	public static final String VATM022 = "VATM022";
	public static final String VATM023 = "VATM023";
	public static final String VATM024 = "VATM024";
	
	public static final String TM001 = "TM001";
	
	public static final String TM002 = "TM002";
	
	public static final String TM003 = "TM003";
    
	public static final String IMC001 = "IMC001";
	
	public static final String IMC002 = "IMC002";
	
	public static final String IMC003 = "IMC003";
	
	public static final String IMC004 = "IMC004";

	public static final String IMC005 = "IMC005";
	
	/**
	 * From here on, each value is a camel-case key that differs from its constant's name, so a
	 * lookup must use the value, for example "isAllowPreInvoiceOverOrder" rather than
	 * ISALLOW_PREINVOICE_OVERORDER.
	 */
	public static final String ISALLOW_PREINVOICE_OVERORDER = "isAllowPreInvoiceOverOrder";
	
	public static final String ISALLOW_INVOICEOVERBIZAMT = "isAllowInvoiceOverBizAmt";
	
	/**
	 * The value starts with a capital letter, unlike the two keys above it; string comparison is
	 * case-sensitive, so the exact text matters.
	 */
	public static final String SPLITLIMITAMT_MAXCOUNT = "SplitLimitAmtMaxCount";
}
