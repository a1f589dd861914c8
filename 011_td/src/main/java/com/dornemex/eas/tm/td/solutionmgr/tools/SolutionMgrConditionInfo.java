/*
 * Holds one field name and its data type string, set once in the constructor and never changed
 * afterwards, since the class has no setters.
 */
package com.dornemex.eas.tm.td.solutionmgr.tools;

import java.io.Serializable;

/**
 * A column of a table a solution exports, offered as a condition field: its name and SQL type.
 */
public class SolutionMgrConditionInfo implements Serializable
{
    private String fieldName;
    private String fieldDataType;

    public SolutionMgrConditionInfo(String fieldName, String fieldDataType)
    {
        this.fieldName = fieldName;
        this.fieldDataType = fieldDataType;
    }

    public String getFieldName()
    {
        return fieldName;
    }
    public String getFieldDataType()
    {
        return fieldDataType;
    }

    /**
     * Renders as the bare name, without the type. A null name gives null.
     */
    public String toString()
    {
        return fieldName;
    }
}
