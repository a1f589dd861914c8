/*
 * Business exception for accounting data errors, identified by main code 20 plus one of five
 * predefined sub-items with codes 000 to 004. Every constructor ends in the three-argument one and
 * passes null for a missing cause or argument array.
 */
package com.dornemex.eas.tools.datatask;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class AccoutDataException extends EASBizException
{
	
	/**
	 * getMainCode returns this code for every instance, whatever sub-item the exception was built
	 * with.
	 */
	private static final String MAINCODE = "20";

	public static final NumericExceptionSubItem EXCEPTION0 = new NumericExceptionSubItem("000", "Exception0");
	public static final NumericExceptionSubItem EXCEPTION1 = new NumericExceptionSubItem("001", "Exception1");
	public static final NumericExceptionSubItem EXCEPTION2 = new NumericExceptionSubItem("002", "Exception2");
	public static final NumericExceptionSubItem EXCEPTION3 = new NumericExceptionSubItem("003", "Exception3");	
	public static final NumericExceptionSubItem EXCEPTION4 = new NumericExceptionSubItem("004", "Exception4");	
	
	public AccoutDataException(NumericExceptionSubItem item, Throwable cause, Object[] args) {
		super(item,cause,args);
	}

	public AccoutDataException(NumericExceptionSubItem item, Object[] args) {
		this(item,null,args);
	}

	public AccoutDataException(NumericExceptionSubItem item, Throwable cause) {
		this(item, cause, null);
	}

	public AccoutDataException(NumericExceptionSubItem item) {
		this(item, null, null);
	}

	public String getMainCode() {
		return MAINCODE;
	}


}
