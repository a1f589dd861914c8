/*
 * A closed IntEnum of five land methods, with static helpers scoped to LandMethodEnum.class for
 * lookup by name or int and for listing.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LandMethodEnum extends IntEnum
{
    /**
     * The values do not follow the declared order: Other is 4 and Attorn is 5. Ordering by value
     * therefore puts Other before Attorn, and a new constant needs a value above 5.
     */
    public static final int TRANSFER_VALUE = 1;
    public static final int SELL_VALUE = 2;
    public static final int RENT_VALUE = 3;
    public static final int ATTORN_VALUE = 5;
    public static final int OTHER_VALUE = 4;
    
    public static final LandMethodEnum Transfer = new LandMethodEnum("Transfer", TRANSFER_VALUE);
    public static final LandMethodEnum Sell = new LandMethodEnum("Sell", SELL_VALUE);
    public static final LandMethodEnum Rent = new LandMethodEnum("Rent", RENT_VALUE);
    public static final LandMethodEnum Attorn = new LandMethodEnum("Attorn", ATTORN_VALUE);
    public static final LandMethodEnum Other = new LandMethodEnum("Other", OTHER_VALUE);
    
    /**
     * The constructor is private, so only these five instances exist.
     */
    private LandMethodEnum(String name, int landMethodEnum)
    {
        super(name, landMethodEnum);
    }
    
    /**
     * This finds a constant by the name string passed to its constructor.
     */
    public static LandMethodEnum getEnum(String landMethodEnum)
    {
        return (LandMethodEnum)getEnum(LandMethodEnum.class, landMethodEnum);
    }
    
    /**
     * This finds a constant by its int value, so 4 resolves to Other and 5 resolves to Attorn.
     */
    public static LandMethodEnum getEnum(int landMethodEnum)
    {
        return (LandMethodEnum)getEnum(LandMethodEnum.class, landMethodEnum);
    }
    
    public static Map getEnumMap()
    {
        return getEnumMap(LandMethodEnum.class);
    }
    
    public static List getEnumList()
    {
        return getEnumList(LandMethodEnum.class);
    }
    
    public static Iterator iterator()
    {
        return iterator(LandMethodEnum.class);
    }
}
