/*
 * Defines the two allowed account states, in use and closed, as string-valued constants whose
 * stored values are "1" and "2".
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AccountStatusEnum extends StringEnum
{
	public static final String IN_USE_VALUE = "1";
	public static final String CLOSE_ACCOUNT_VALUE = "2";
	
	public static final AccountStatusEnum IN_USE = new AccountStatusEnum("IN_USE", IN_USE_VALUE);
	public static final AccountStatusEnum CLOSE_ACCOUNT = new AccountStatusEnum("CLOSE_ACCOUNT", CLOSE_ACCOUNT_VALUE);
	
    /**
     * The constructor is private, so IN_USE and CLOSE_ACCOUNT are the only instances; the second
     * argument is the stored value string.
     */
    private AccountStatusEnum(String name, String accountStatusEnum) 
    {
        super(name, accountStatusEnum);
    }   
    
    /**
     * Maps a stored value string such as "2" back to its constant through the inherited lookup,
     * scoped to this class.
     */
    public static AccountStatusEnum getEnum(String accountStatusEnum) 
    {
    	return (AccountStatusEnum)getEnum(AccountStatusEnum.class, accountStatusEnum);
    }
    
    public static Map getEnumMap() 
    {
    	return getEnumMap(AccountStatusEnum.class);
    }
    public static List getEnumList() 
    {
    	return getEnumList(AccountStatusEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(AccountStatusEnum.class);
    }
}
