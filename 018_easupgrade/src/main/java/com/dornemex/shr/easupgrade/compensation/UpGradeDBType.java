/*
 * Closed set of three source database kinds built on StringEnum, where each constant's name and
 * its value are the same string.
 */
package com.dornemex.shr.easupgrade.compensation;

import com.dornemex.util.enums.StringEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * EAS HR 源数据库类型。
 */
public class UpGradeDBType extends StringEnum
{
    public static final String ORACLE_VALUE = "Oracle";
    public static final String SQLSERVER_VALUE = "SQLServer";
    public static final String DB2_VALUE = "DB2";

    public static final UpGradeDBType ORACLE = new UpGradeDBType("Oracle", ORACLE_VALUE);
    public static final UpGradeDBType SQLSERVER = new UpGradeDBType("SQLServer", SQLSERVER_VALUE);
    public static final UpGradeDBType DB2 = new UpGradeDBType("DB2", DB2_VALUE);

    /**
     * Private, so the three constants above are the only instances of this class.
     */
    private UpGradeDBType(String name, String value)
    {
        super(name, value);
    }

    /**
     * Looks up by value, so getEnum("Oracle") yields ORACLE; for any other string, the result is
     * whatever StringEnum returns for an unknown value.
     */
    public static UpGradeDBType getEnum(String value)
    {
        return (UpGradeDBType) getEnum(UpGradeDBType.class, value);
    }

    public static Map getEnumMap()
    {
        return getEnumMap(UpGradeDBType.class);
    }

    public static List getEnumList()
    {
        return getEnumList(UpGradeDBType.class);
    }

    public static Iterator iterator()
    {
        return iterator(UpGradeDBType.class);
    }
}
