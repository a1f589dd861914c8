/*
 * String-valued enumeration of account configuration states, with save, active and inactive stored
 * as "1", "2" and "3". Lookup, map, list and iterator access all go through the StringEnum base
 * methods with this class as the key.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AccountConfigStatusEnum extends StringEnum
{
    /**
     * The raw string constants match the values given to the enum instances below, so code that
     * holds only the stored string can compare against them.
     */
    public static final String SAVE_VALUE = "1";
    public static final String ACTIVE_VALUE = "2";
    public static final String INACTIVE_VALUE = "3";
    public static final AccountConfigStatusEnum SAVE = new AccountConfigStatusEnum("SAVE", "1");
    public static final AccountConfigStatusEnum ACTIVE = new AccountConfigStatusEnum("ACTIVE", "2");
    public static final AccountConfigStatusEnum INACTIVE = new AccountConfigStatusEnum("INACTIVE", "3");
    /**
     * The constructor is private, so the three constants are the only instances.
     */
    private AccountConfigStatusEnum(String name, String accountConfigStatusEnum) {
        super(name, accountConfigStatusEnum);
    }
    public static AccountConfigStatusEnum getEnum(String accountConfigStatusEnum) {
        // Finds the instance by its stored value; for example, getEnum("2") returns ACTIVE.
        return (AccountConfigStatusEnum)getEnum(AccountConfigStatusEnum.class, accountConfigStatusEnum);
    }
    public static Map getEnumMap() {
        // The map and list come from the base class for the instances registered under this class.
        return getEnumMap(AccountConfigStatusEnum.class);
    }
    public static List getEnumList() {
        return getEnumList(AccountConfigStatusEnum.class);
    }
    public static Iterator iterator() {
        return iterator(AccountConfigStatusEnum.class);
    }
}
