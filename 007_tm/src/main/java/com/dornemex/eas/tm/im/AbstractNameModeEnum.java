/*
 * Defines a fixed integer-backed enumeration of three named constants, with static lookups that
 * pass this class to the inherited IntEnum helpers so every lookup is scoped to these constants.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AbstractNameModeEnum extends IntEnum
{
    /**
     * Private, so the three constants below are the only instances this class creates.
     */
    private AbstractNameModeEnum(String name, int value)
    {
        super(name, value);
    }

    public static final int ADDTO_VALUE = 0;

    public static final int UNIQUE_VALUE = 1;

    public static final int NOTAKING_VALUE = 2;

    public static final AbstractNameModeEnum ADDTO = new AbstractNameModeEnum("ADDTO", ADDTO_VALUE);
    public static final AbstractNameModeEnum UNIQUE = new AbstractNameModeEnum("UNIQUE", UNIQUE_VALUE);
    public static final AbstractNameModeEnum NOTAKING = new AbstractNameModeEnum("NOTAKING", NOTAKING_VALUE);

    /**
     * Looks up by the constant's name, such as "UNIQUE"; the cast assumes the inherited helper
     * returns an instance of this class.
     */
    public static AbstractNameModeEnum getEnum(String name)
    {
		return (AbstractNameModeEnum)getEnum(AbstractNameModeEnum.class, name);
	}
	
	public static AbstractNameModeEnum getEnum(int value)
	{
		return (AbstractNameModeEnum)getEnum(AbstractNameModeEnum.class, value);
	}
	
	public static Map getEnumMap()
	{
		return getEnumMap(AbstractNameModeEnum.class);
	}
	
	public static List getEnumList()
	{
		return getEnumList(AbstractNameModeEnum.class);
	}
	
	public static Iterator iterator()
	{
		return iterator(AbstractNameModeEnum.class);
	}
}
