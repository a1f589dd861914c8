/*
 * Defines a string-backed enumeration on StringEnum with exactly two constants, MANUAL and SCAN,
 * holding the values "0" and "1". Its static helpers look up one constant or list all of them by
 * passing this class to the inherited methods.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IncomeAuthenticateEnum extends StringEnum
{
    //手工录入
    public static final String MANUAL_VALUE = "0";
    //扫描识别
    public static final String SCAN_VALUE = "1";
    
    /**
     * Each constant pairs a name matching its field with the value string defined above.
     */
    public static final IncomeAuthenticateEnum MANUAL = new IncomeAuthenticateEnum("MANUAL",MANUAL_VALUE);
    public static final IncomeAuthenticateEnum SCAN = new IncomeAuthenticateEnum("SCAN",SCAN_VALUE);
    
    /**
     * The private constructor keeps the set of instances fixed to the constants declared here; the
     * second argument is the value string passed to StringEnum.
     */
    private IncomeAuthenticateEnum(String name, String incomeAuthenticateEnum){
        super(name, incomeAuthenticateEnum);
    }
    
    /**
     * getEnum hands its string and this class to the inherited StringEnum lookup and casts the
     * result back to this type.
     */
    public static IncomeAuthenticateEnum getEnum(String incomeAuthenticateEnum){
        return (IncomeAuthenticateEnum)getEnum(IncomeAuthenticateEnum.class, incomeAuthenticateEnum);
    }
    
    public static Map getEnumMap(){
        return getEnumMap(IncomeAuthenticateEnum.class);
    }
    
    public static List getEnumList(){
        return getEnumList(IncomeAuthenticateEnum.class);
    }
    
    public static Iterator iterator(){
        return iterator(IncomeAuthenticateEnum.class);
    }
}
