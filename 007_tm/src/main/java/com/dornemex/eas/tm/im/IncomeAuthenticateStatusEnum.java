/*
 * Defines a string-backed enumeration on StringEnum with exactly three constants, UNAUTHORIZED,
 * AUTHENTICATING and PASSED, holding the values "0", "1" and "2" in that order. Its static helpers
 * for lookup, map, list and iteration all delegate to the inherited StringEnum methods, passing
 * this class so that only these constants are involved.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IncomeAuthenticateStatusEnum extends StringEnum
{
    //待认证
    public static final String UNAUTHORIZED_VALUE = "0";
    //认证中
    public static final String AUTHENTICATING_VALUE = "1";
    //认证通过
    public static final String PASSED_VALUE = "2";
    
    /**
     * Each constant pairs a name matching its field with the value string defined above; for
     * example, PASSED carries "2".
     */
    public static final IncomeAuthenticateStatusEnum UNAUTHORIZED = new IncomeAuthenticateStatusEnum("UNAUTHORIZED",UNAUTHORIZED_VALUE);
    public static final IncomeAuthenticateStatusEnum AUTHENTICATING = new IncomeAuthenticateStatusEnum("AUTHENTICATING",AUTHENTICATING_VALUE);
    public static final IncomeAuthenticateStatusEnum PASSED = new IncomeAuthenticateStatusEnum("PASSED",PASSED_VALUE);
    
    /**
     * The private constructor keeps the set of instances fixed to the three constants declared
     * here; the second argument is the value string passed to StringEnum.
     */
    private IncomeAuthenticateStatusEnum(String name, String incomeAuthenticateStatusEnum){
        super(name, incomeAuthenticateStatusEnum);
    }
    
    /**
     * getEnum hands its string and this class to the inherited StringEnum lookup and casts the
     * result back to this type.
     */
    public static IncomeAuthenticateStatusEnum getEnum(String incomeAuthenticateStatusEnum){
        return (IncomeAuthenticateStatusEnum)getEnum(IncomeAuthenticateStatusEnum.class, incomeAuthenticateStatusEnum);
    }
    
    public static Map getEnumMap(){
        return getEnumMap(IncomeAuthenticateStatusEnum.class);
    }
    
    public static List getEnumList(){
        return getEnumList(IncomeAuthenticateStatusEnum.class);
    }
    
    public static Iterator iterator(){
        return iterator(IncomeAuthenticateStatusEnum.class);
    }
}
