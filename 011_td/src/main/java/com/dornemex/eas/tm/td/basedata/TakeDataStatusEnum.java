/*
 * Defines three status constants, SAVED, ACTIVE and INACTIVE, with the string codes "0", "1" and
 * "2" on the StringEnum base; the static methods hand this class to the inherited helpers for
 * lookup and listing.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TakeDataStatusEnum extends StringEnum {
    public static final String SAVED_VALUE = "0";
    public static final String ACTIVE_VALUE = "1";
    public static final String INACTIVE_VALUE = "2";

	public static final TakeDataStatusEnum SAVED = new TakeDataStatusEnum("SAVED", SAVED_VALUE);
	public static final TakeDataStatusEnum ACTIVE = new TakeDataStatusEnum("ACTIVE", ACTIVE_VALUE);
	public static final TakeDataStatusEnum INACTIVE = new TakeDataStatusEnum("INACTIVE", INACTIVE_VALUE);

    /**
     * Private, so the three constants above are the only instances.
     */
    private TakeDataStatusEnum(String name, String takeDataStatusEnum) {
        super(name, takeDataStatusEnum);
    }

    /**
     * Takes the code as text; passing "2", for example, asks for INACTIVE.
     */
    public static TakeDataStatusEnum getEnum(String takeDataStatusEnum) {
        return (TakeDataStatusEnum)getEnum(TakeDataStatusEnum.class, takeDataStatusEnum);
    }

    public static Map getEnumMap(){
    	return getEnumMap(TakeDataStatusEnum.class);
    }

    public static List getEnumList(){
    	return getEnumList(TakeDataStatusEnum.class);
    }

    public static Iterator iterator(){
    	return iterator(TakeDataStatusEnum.class);
    }
    
}
