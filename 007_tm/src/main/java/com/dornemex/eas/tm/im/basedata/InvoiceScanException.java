/*
 * Business exception for invoice scanning that pairs one fixed main code with one of the sub-items
 * declared here. The shorter constructors fill a missing cause or missing error parameters with
 * null and chain to the three-argument one, which passes everything to EASBizException.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class InvoiceScanException extends EASBizException
{
    /**
     * getMainCode returns this value for every instance, whatever sub-item it carries.
     */
    private static final String MAINCODE = "88";

	/**
	 * Each sub-item couples a three-digit code with a key equal to its own field name; the codes
	 * run from "000" to "008" in declaration order.
	 */
	public static final NumericExceptionSubItem EXP_NOTSAME_COU_ACCT = new NumericExceptionSubItem("000","EXP_NOTSAME_COU_ACCT");
	public static final NumericExceptionSubItem EXP_INITCLOUD_FAILURE = new NumericExceptionSubItem("001","EXP_INITCLOUD_FAILURE");
    public static final NumericExceptionSubItem EXP_PARAM_ERROR = new NumericExceptionSubItem("002","EXP_PARAM_ERROR");
    public static final NumericExceptionSubItem EXP_SYNCKEY_FAILURE = new NumericExceptionSubItem("003","EXP_SYNCKEY_FAILURE");
    public static final NumericExceptionSubItem EXP_BOSTYPE_NOTSUPPORT = new NumericExceptionSubItem("004","EXP_BOSTYPE_NOTSUPPORT");
    public static final NumericExceptionSubItem EXP_OBJECT_NOTFLOUD = new NumericExceptionSubItem("005","EXP_OBJECT_NOTFLOUD");
    public static final NumericExceptionSubItem BILL_LOCKED = new NumericExceptionSubItem("006","BILL_LOCKED");
    public static final NumericExceptionSubItem EXP_TAXNUMBER_ISNULL = new NumericExceptionSubItem("007","EXP_TAXNUMBER_ISNULL");
    public static final NumericExceptionSubItem EXP_COMANY_ISNULL = new NumericExceptionSubItem("008","EXP_COMANY_ISNULL");


	public InvoiceScanException(NumericExceptionSubItem subItem, Throwable e, Object errorParams[])
	{
		super(subItem, e, errorParams);
	}

	/**
	 * errorParams is passed on unchanged, with the cause set to null.
	 */
	public InvoiceScanException(NumericExceptionSubItem subItem, Object errorParams[])
	{
		this(subItem, ((Throwable) (null)), errorParams);
	}

	/**
	 * Keeps the cause but passes null error parameters.
	 */
	public InvoiceScanException(NumericExceptionSubItem subItem, Throwable e)
	{
		this(subItem, e, ((Object []) (null)));
	}


	/**
	 * Takes the sub-item only, so both the cause and the parameters are null.
	 */
	public InvoiceScanException(NumericExceptionSubItem subItem)
	{
		this(subItem, ((Throwable) (null)), ((Object []) (null)));
	}

	public String getMainCode()
	{
		return MAINCODE;
	}
}
