/*
 * Business exception for account configuration operations. It defines two sub items, for cases
 * where activation or deactivation cannot proceed, and reports a fixed main code.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class AccountConfigException extends EASBizException 
{
	
    /**
     * Sub code "000" is for the case where activation is refused, and "001" below for
     * deactivation.
     */
    public static final NumericExceptionSubItem CANNOTACTIVE = new NumericExceptionSubItem("000", "CANNOTACTIVE");
	
    public static final NumericExceptionSubItem CANNOTINACTIVE = new NumericExceptionSubItem("001", "CANNOTINACTIVE");

	private static final String MAINCODE="88";
	
	public AccountConfigException(NumericExceptionSubItem item ,Throwable cause,Object[] params)
	{
		super(item,cause,params);
	}

	public AccountConfigException(NumericExceptionSubItem item ,Object[] params)
	{
		// The shorter constructors all chain to the three-argument one, passing null for a missing
		// cause or missing params.
		this(item,null,params);
	}

	public AccountConfigException(NumericExceptionSubItem item ,Throwable cause)
	{
		this(item,cause,null);
	}

	public AccountConfigException(NumericExceptionSubItem item )
	{
		this(item,null,null);
	}
	@Override
	public String getMainCode() {
		// Every instance reports the main code "88", whichever sub item it carries.
		return MAINCODE;
	}

}
