/*
 * Fixed set of four string-valued constants built on the framework's StringEnum. Lookups, the map,
 * the list and the iterator all delegate to StringEnum with this class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RiskLevelEnum extends StringEnum 
{
    /**
     * The values are digit strings rather than ints, so a caller holding a number must turn it
     * into text first; for example, 2 becomes "2" for Level2.
     */
    public static final String LEVEL0_VALUE = "0";
    public static final String LEVEL1_VALUE = "1";
    public static final String LEVEL2_VALUE = "2";
    public static final String LEVEL3_VALUE = "3";
    
    public static final RiskLevelEnum Level0 = new RiskLevelEnum("Level0", LEVEL0_VALUE);
	public static final RiskLevelEnum Level1 = new RiskLevelEnum("Level1", LEVEL1_VALUE);
	public static final RiskLevelEnum Level2 = new RiskLevelEnum("Level2", LEVEL2_VALUE);
	public static final RiskLevelEnum Level3 = new RiskLevelEnum("Level3", LEVEL3_VALUE);
	
    private RiskLevelEnum(String name, String riskLevelEnum)
    {
        super(name, riskLevelEnum);
    }
    /**
     * There is only a String overload, unlike the IntEnum-based classes in this package.
     */
    public static RiskLevelEnum getEnum(String riskLevelEnum)
    {
         return (RiskLevelEnum)getEnum(RiskLevelEnum.class, riskLevelEnum);
    }
    public static Map getEnumMap()
    {
         return getEnumMap(RiskLevelEnum.class);
    }
    public static List getEnumList()
    {
         return getEnumList(RiskLevelEnum.class);
    }
    public static Iterator iterator()
    {
         return iterator(RiskLevelEnum.class);
    }
}
