/*
 * Defines the two subsystems an upgrade trace can belong to as string-valued enum instances, with
 * every lookup passed to the StringEnum base by class.
 */
package com.dornemex.eas.tm.im.upgrade;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataUpgradeSubsystemEnum extends StringEnum
{
    /**
     * These raw values match the second constructor argument of each instance below, so they can
     * be compared with stored strings.
     */
    public static final String MAKEINVOICE_VALUE = "0";
    public static final String INCOMEINVOICE_VALUE = "1";
    public static final DataUpgradeSubsystemEnum MAKEINVOICE = new DataUpgradeSubsystemEnum("MAKEINVOICE", "0");
    public static final DataUpgradeSubsystemEnum INCOMEINVOICE = new DataUpgradeSubsystemEnum("INCOMEINVOICE", "1");
    
    /**
     * Private, so the two constants are the only instances.
     */
    private DataUpgradeSubsystemEnum(String name, String dataUpgradeSubsystemEnum) {
        super(name, dataUpgradeSubsystemEnum);
    }
    
    /**
     * Finds the instance by its value: "1" gives INCOMEINVOICE.
     */
    public static DataUpgradeSubsystemEnum getEnum(String dataUpgradeSubsystemEnum) {
        return (DataUpgradeSubsystemEnum)getEnum(DataUpgradeSubsystemEnum.class, dataUpgradeSubsystemEnum);
    }
    
    public static Map getEnumMap() {
        return getEnumMap(DataUpgradeSubsystemEnum.class);
    }
    
    public static List getEnumList() {
        return getEnumList(DataUpgradeSubsystemEnum.class);
    }
    
    public static Iterator iterator() {
        return iterator(DataUpgradeSubsystemEnum.class);
    }
}
