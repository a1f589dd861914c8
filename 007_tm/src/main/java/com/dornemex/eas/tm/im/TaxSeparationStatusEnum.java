/*
 * Integer-backed enumeration of tax separation status with exactly two members: untreated, valued
 * 0, and treated, valued 1. Each lookup, map, list and iterator helper calls IntEnum's class-keyed
 * static method with this class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TaxSeparationStatusEnum extends IntEnum
{
    /**
     * These ints are the values that getEnum(int) hands to IntEnum, so 0 means untreated and 1
     * means treated.
     */
    public static final int UNTREATED_VALUE = 0;
    public static final int TREATED_VALUE = 1; 
    
    
    public static final TaxSeparationStatusEnum untreated = new TaxSeparationStatusEnum("untreated", UNTREATED_VALUE);
    public static final TaxSeparationStatusEnum treated = new TaxSeparationStatusEnum("treated", TREATED_VALUE);
    
    /**
     * The private constructor keeps the members to the two constants declared above.
     */
    private TaxSeparationStatusEnum(String name, int value)
    {
        super(name, value);
    }
    /**
     * The String overload takes text input, so getEnum("1") and getEnum(1) go to different IntEnum
     * lookups.
     */
    public static TaxSeparationStatusEnum getEnum(String value){
        return (TaxSeparationStatusEnum)getEnum(TaxSeparationStatusEnum.class, value);
    }
    public static TaxSeparationStatusEnum getEnum(int value)
    {
        return (TaxSeparationStatusEnum)getEnum(TaxSeparationStatusEnum.class, value);
    }
    public static Map getEnumMap(){
        return getEnumMap(TaxSeparationStatusEnum.class);
    }
    public static List getEnumList(){
        return getEnumList(TaxSeparationStatusEnum.class);
    }
    public static Iterator iterator(){
        return iterator(TaxSeparationStatusEnum.class);
    }
}
