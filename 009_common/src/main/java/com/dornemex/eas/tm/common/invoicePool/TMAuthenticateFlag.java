/*
 * Fixed set of four string-valued flag constants on StringEnum, plus static helpers that pass this
 * class to StringEnum's lookup and listing methods.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TMAuthenticateFlag extends StringEnum
{
    /**
     * Values are the digit strings "0" to "3" in declaration order and differ from the constant
     * names, so a stored code such as "2" equals CHECKAUTHENTICATE's value, not any constant's
     * name.
     */
    public static final String UNCHECK_VALUE = "0";
    public static final String CHECK_VALUE = "1";
    public static final String CHECKAUTHENTICATE_VALUE = "2";
    public static final String SCANAUTHENTICATE_VALUE = "3";
    public static final TMAuthenticateFlag UNCHECK = new TMAuthenticateFlag("UNCHECK",UNCHECK_VALUE);
    public static final TMAuthenticateFlag CHECK = new TMAuthenticateFlag("CHECK",CHECK_VALUE);
    public static final TMAuthenticateFlag CHECKAUTHENTICATE = new TMAuthenticateFlag("CHECKAUTHENTICATE",CHECKAUTHENTICATE_VALUE);
    public static final TMAuthenticateFlag SCANAUTHENTICATE = new TMAuthenticateFlag("SCANAUTHENTICATE",SCANAUTHENTICATE_VALUE);
    /**
     * Private constructor: only the four constants below exist as instances for outside code.
     */
    private TMAuthenticateFlag(String name,String value)
    {
        super(name,value);
    }
    public static TMAuthenticateFlag getEnum(String value)
    {
        // The string argument is passed unchanged to StringEnum's lookup with this class, so it
        // should be compared with values like "3", not names like "SCANAUTHENTICATE", and the
        // result is cast to this type.
        return (TMAuthenticateFlag)getEnum(TMAuthenticateFlag.class,value);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(TMAuthenticateFlag.class);
    }
    public static List getEnumList()
    {
        return getEnumList(TMAuthenticateFlag.class);
    }
    public static Iterator iterator()
    {
        return iterator(TMAuthenticateFlag.class);
    }
}
