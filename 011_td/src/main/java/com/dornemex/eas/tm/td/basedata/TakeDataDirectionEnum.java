/*
 * Defines two take-data direction constants, forward and reverse, with the string codes "0" and
 * "1" on the StringEnum base; the static helpers pass this class to the inherited lookup and
 * listing methods.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TakeDataDirectionEnum extends StringEnum {
    public static final String FORWARD_VALUE = "0";
    public static final String REVERSE_VALUE = "1";

	public static final TakeDataDirectionEnum forward = new TakeDataDirectionEnum("forward", FORWARD_VALUE);
	public static final TakeDataDirectionEnum reverse = new TakeDataDirectionEnum("reverse", REVERSE_VALUE);

    /**
     * Private, so forward and reverse are the only instances.
     */
    private TakeDataDirectionEnum(String name, String takeDataDirectionEnum) {
        super(name, takeDataDirectionEnum);
    }

    /**
     * Lookup by text code; passing "1", for example, asks for reverse.
     */
    public static TakeDataDirectionEnum getEnum(String takeDataDirectionEnum) {
        return (TakeDataDirectionEnum)getEnum(TakeDataDirectionEnum.class, takeDataDirectionEnum);
    }

    public static Map getEnumMap(){
    	return getEnumMap(TakeDataDirectionEnum.class);
    }

    public static List getEnumList(){
    	return getEnumList(TakeDataDirectionEnum.class);
    }

    public static Iterator iterator(){
    	return iterator(TakeDataDirectionEnum.class);
    }
    
}
