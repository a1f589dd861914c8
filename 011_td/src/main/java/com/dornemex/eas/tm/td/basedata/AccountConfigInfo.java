/*
 * Account configuration value object that adds a one-line text describing the configuration for
 * logs.
 */
package com.dornemex.eas.tm.td.basedata;

import java.io.Serializable;

public class AccountConfigInfo extends AbstractAccountConfigInfo implements Serializable 
{
    public AccountConfigInfo()
    {
        super();
    }
    protected AccountConfigInfo(String pkField)
    {
        super(pkField);
    }
    /**
	 * 取配置的日志描述
	 */
	public String getLogInfo()
	{
		// Starts from the account type name and its tax type item name, then appends number and
		// name, each after two spaces and only when non-null; for example, "A", "B", "001" and "X"
		// give "A B  001  X". With no account type or no tax type item, the text starts empty, so
		// the same data gives "  001  X".
		String retValue="";
		AccountTypeInfo accountType=this.getAccountType();
		if(accountType!=null)
		{
			if(accountType.getTaxTypeItem()!=null)
				retValue=accountType.getName()+" "+accountType.getTaxTypeItem().getName();
		}
		String number=this.getNumber();
		if(number!=null)
			retValue+="  "+number;
		String name=this.getName();
		if(name!=null)
			retValue+="  "+name;
		return retValue;
	}
}
