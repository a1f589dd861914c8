/*
 * Integer-valued enumeration of six tax cycles. MONTH, QUARTER, HALFYEAR and YEAR carry 1, 3, 6
 * and 12, ONCE carries 0, and ASRENTCYCLE carries 99. Static helpers look constants up by string
 * or int, or list them, through the base enum class.
 */
package com.dornemex.eas.tm.td.est;

import com.dornemex.util.enums.IntEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EstTaxCycleEnum extends IntEnum
{
	public static final int ASRENTCYCLE_VALUE = 99;
	public static final int ONCE_VALUE = 0;
	/**
	 * The values from MONTH to YEAR equal the months in each cycle, for example QUARTER is 3 and
	 * YEAR is 12. ASRENTCYCLE's 99 does not follow that pattern.
	 */
	public static final int MONTH_VALUE = 1;
	public static final int QUARTER_VALUE = 3;
	public static final int HALFYEAR_VALUE = 6;
	public static final int YEAR_VALUE = 12;
	
	public static final EstTaxCycleEnum ASRENTCYCLE = new EstTaxCycleEnum("ASRENTCYCLE", ASRENTCYCLE_VALUE);
	public static final EstTaxCycleEnum ONCE = new EstTaxCycleEnum("ONCE", ONCE_VALUE);
	public static final EstTaxCycleEnum MONTH = new EstTaxCycleEnum("MONTH", MONTH_VALUE);
	public static final EstTaxCycleEnum QUARTER = new EstTaxCycleEnum("QUARTER", QUARTER_VALUE);
	public static final EstTaxCycleEnum HALFYEAR = new EstTaxCycleEnum("HALFYEAR", HALFYEAR_VALUE);
	public static final EstTaxCycleEnum YEAR = new EstTaxCycleEnum("YEAR", YEAR_VALUE);
    /**
     * The private constructor keeps the constants limited to the six declared above.
     */
    private EstTaxCycleEnum(String name, int estTaxCycleEnum)
    {
        super(name, estTaxCycleEnum);
    }
    public static EstTaxCycleEnum getEnum(String estTaxCycleEnum)
    {
         return (EstTaxCycleEnum)getEnum(EstTaxCycleEnum.class, estTaxCycleEnum);
    }
    /**
     * This overload takes the stored int directly, for example 3 for QUARTER.
     */
    public static EstTaxCycleEnum getEnum(int estTaxCycleEnum)
    {
         return (EstTaxCycleEnum)getEnum(EstTaxCycleEnum.class, estTaxCycleEnum);
    }
    public static Map getEnumMap()
    {
         return getEnumMap(EstTaxCycleEnum.class);
    }
    public static List getEnumList()
    {
         return getEnumList(EstTaxCycleEnum.class);
    }
    public static Iterator iterator()
    {
         return iterator(EstTaxCycleEnum.class);
    }
}
