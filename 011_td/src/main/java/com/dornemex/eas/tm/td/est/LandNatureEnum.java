/*
 * A two-member IntEnum for land nature, where Country is 0 and Collection is 1, with helpers
 * scoped to LandNatureEnum.class.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LandNatureEnum extends IntEnum
{
    /**
     * Zero is the value of a real member here, so it cannot also stand for "not chosen" in this
     * field.
     */
    public static final int COUNTRY_VALUE = 0;
    public static final int COLLECTION_VALUE = 1;
    
    public static final LandNatureEnum Country = new LandNatureEnum("Country", COUNTRY_VALUE);
    /**
     * The constant is named Collection, and since java.util.Collection is not imported, there is
     * no clash in this file.
     */
    public static final LandNatureEnum Collection = new LandNatureEnum("Collection", COLLECTION_VALUE);
    
    private LandNatureEnum(String name, int landNatureEnum)
    {
        super(name, landNatureEnum);
    }
    
    /**
     * This resolves by the name string given at construction.
     */
    public static LandNatureEnum getEnum(String landNatureEnum)
    {
        return (LandNatureEnum)getEnum(LandNatureEnum.class, landNatureEnum);
    }
    
    /**
     * This resolves by the int value, where 0 gives Country.
     */
    public static LandNatureEnum getEnum(int landNatureEnum)
    {
        return (LandNatureEnum)getEnum(LandNatureEnum.class, landNatureEnum);
    }
    
    public static Map getEnumMap()
    {
        return getEnumMap(LandNatureEnum.class);
    }
    
    public static List getEnumList()
    {
        return getEnumList(LandNatureEnum.class);
    }
    
    public static Iterator iterator()
    {
        return iterator(LandNatureEnum.class);
    }
}
