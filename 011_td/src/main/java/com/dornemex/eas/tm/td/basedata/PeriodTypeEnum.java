/*
 * Defines a closed set of period-type constants, each pairing a name with a string code, on the
 * StringEnum base. The static methods hand this class to the inherited helpers, which do lookup by
 * code and listing.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PeriodTypeEnum extends StringEnum {
    /**
     * Codes are text, so a lookup must pass "4" to reach YEARLY; getEnum accepts only a String,
     * and an int code does not compile.
     */
    public static final String DEFAULT_VALUE = "-1";
    public static final String MONTHLY_VALUE = "1";
    public static final String QUARTERLY_VALUE = "2";
    public static final String HALFYEAR_VALUE = "3";
    public static final String YEARLY_VALUE = "4";
    public static final String PERLY_VALUE = "5";

	public static final PeriodTypeEnum DEFAULT = new PeriodTypeEnum("DEFAULT", DEFAULT_VALUE);
    public static final PeriodTypeEnum MONTHLY = new PeriodTypeEnum("MONTHLY", MONTHLY_VALUE);
    public static final PeriodTypeEnum QUARTERLY = new PeriodTypeEnum("QUARTERLY", QUARTERLY_VALUE);
    public static final PeriodTypeEnum HALFYEAR = new PeriodTypeEnum("HALFYEAR", HALFYEAR_VALUE);
    public static final PeriodTypeEnum YEARLY = new PeriodTypeEnum("YEARLY", YEARLY_VALUE);
    public static final PeriodTypeEnum PERLY = new PeriodTypeEnum("PERLY", PERLY_VALUE);

    /**
     * Private, so the six constants below are the only instances, each created once when the class
     * initializes.
     */
    private PeriodTypeEnum(String name, String periodTypeEnum) {
        super(name, periodTypeEnum);
    }

    /**
     * Casts the base result back to this type; passing "2", for example, asks for QUARTERLY.
     */
    public static PeriodTypeEnum getEnum(String periodTypeEnum) {
        return (PeriodTypeEnum)getEnum(PeriodTypeEnum.class, periodTypeEnum);
    }

    public static Map getEnumMap(){
    	return getEnumMap(PeriodTypeEnum.class);
    }

    public static List getEnumList(){
    	return getEnumList(PeriodTypeEnum.class);
    }

    public static Iterator iterator(){
    	return iterator(PeriodTypeEnum.class);
    }
    
}
