/*
 * Declares four purpose constants over StringEnum whose codes are the strings "1" to "4". The
 * static helpers pass PurposeEnum.class to the inherited StringEnum lookups and listings.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PurposeEnum extends StringEnum
{
    /**
     * Codes are strings, not ints, so a numeric 1 must become "1" before it can equal
     * INDUSTRY_VALUE.
     */
    public static final String INDUSTRY_VALUE = "1";
    public static final String BUSINESSANDOFFICE_VALUE = "2";
    public static final String HOUSING_VALUE = "3";
    public static final String OTHER_VALUE = "4";
    
    public static final PurposeEnum Industry = new PurposeEnum("Industry", INDUSTRY_VALUE);
    public static final PurposeEnum BusinessAndOffice = new PurposeEnum("BusinessAndOffice", BUSINESSANDOFFICE_VALUE);
    public static final PurposeEnum Housing = new PurposeEnum("Housing", HOUSING_VALUE);
    public static final PurposeEnum Other = new PurposeEnum("Other", OTHER_VALUE);
    
    /**
     * Private, so the four constants above are the only instances.
     */
    private PurposeEnum(String name, String purposeEnum)
    {
        super(name, purposeEnum);
    }
    
    /**
     * Only a String lookup exists, unlike the IntEnum types in this package.
     */
    public static PurposeEnum getEnum(String purposeEnum)
    {
         return (PurposeEnum)getEnum(PurposeEnum.class, purposeEnum);
    }
    
    public static Map getEnumMap()
    {
         return getEnumMap(PurposeEnum.class);
    }
	    
    public static List getEnumList()
    {
         return getEnumList(PurposeEnum.class);
    }
    
    public static Iterator iterator()
    {
         return iterator(PurposeEnum.class);
    }
}
