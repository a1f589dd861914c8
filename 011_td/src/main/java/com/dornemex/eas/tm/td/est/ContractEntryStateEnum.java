/*
 * Defines the two states of a contract entry as string-valued enum constants and exposes lookups
 * that delegate to the StringEnum base, using this class as the key.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ContractEntryStateEnum extends StringEnum 
{
    private ContractEntryStateEnum(String name, String value)
    {
        super(name, value);
    }
    /**
     * The raw value constants match the values given to the constants below, "0" for termination
     * and "1" for effective, so they can be used where a plain string is needed.
     */
    public static final String TERMINATION_VALUE = "0";
    public static final String EFFECTIVE_VALUE = "1";
    public static final ContractEntryStateEnum TERMINATION = new ContractEntryStateEnum("TERMINATION", "0");
    public static final ContractEntryStateEnum EFFECTIVE = new ContractEntryStateEnum("EFFECTIVE", "1");
    /**
     * Maps a stored string code back to one of the two constants; the base getEnum decides what
     * comes back for any other code.
     */
    public static ContractEntryStateEnum getEnum(String value)
    {
        return (ContractEntryStateEnum)getEnum(ContractEntryStateEnum.class, value);
    }
    public static Map getEnumMap()
    {
        return getEnumMap(ContractEntryStateEnum.class);
    }
    public static List getEnumList()
    {
        return getEnumList(ContractEntryStateEnum.class);
    }
    public static Iterator iterator()
    {
        return iterator(ContractEntryStateEnum.class);
    }
}
