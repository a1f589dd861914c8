/*
 * String-backed enumeration of three check states: unCheck is "0", checkUnConfirm is "1" and
 * confirmed is "2". Lookup by value, the value map, the list and the iterator are all delegated to
 * StringEnum, with this class passed as the key.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AutoInvCheckStatusEnum extends StringEnum{

    /**
     * Private, so the only instances are the three constants declared below.
     */
    private AutoInvCheckStatusEnum(String name, String value) {
        super(name, value);
    }

    public final static String UNCHECK_VALUE = "0";  
    public final static String CHECKUNCONFIRM_VALUE = "1";  
    public final static String CONFIRMED_VALUE = "2";  

    public static final AutoInvCheckStatusEnum unCheck = new AutoInvCheckStatusEnum("unCheck", UNCHECK_VALUE);
    public static final AutoInvCheckStatusEnum checkUnConfirm = new AutoInvCheckStatusEnum("checkUnConfirm", CHECKUNCONFIRM_VALUE);
    public static final AutoInvCheckStatusEnum confirmed = new AutoInvCheckStatusEnum("confirmed", CONFIRMED_VALUE);

/**
 * output the Enum matching the value
 */
    public static AutoInvCheckStatusEnum getEnum(String value){
       // For example, getEnum("2") returns confirmed and getEnum("0") returns unCheck.
       return (AutoInvCheckStatusEnum)getEnum(AutoInvCheckStatusEnum.class, value);
   }

/**
 * output the Enum match map
 */
    public static Map getEnumMap(){
        return getEnumMap(AutoInvCheckStatusEnum.class);
    }

/**
 * output the Enum match List
 */
    public static List getEnumList(){
        return getEnumList(AutoInvCheckStatusEnum.class);
    }

/**
 * output the Enum match Iterator
 */
    public static Iterator iterator(){
        return iterator(AutoInvCheckStatusEnum.class);
    }
}
