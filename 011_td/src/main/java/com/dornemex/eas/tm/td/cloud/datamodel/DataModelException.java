/*
 * Business exception for this data model: the four constructors all chain into the three-argument
 * one, filling a missing cause or parameter array with null, and every instance reports the same
 * main code.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class DataModelException extends EASBizException
{
    public DataModelException(NumericExceptionSubItem info, Throwable cause, Object[] paras)
    {
        super(info, cause, paras);
    }
    
    public DataModelException(NumericExceptionSubItem info, Object[] paras)
    {
        this(info, null, paras);
    }
    
    public DataModelException(NumericExceptionSubItem info, Throwable cause)
    {
        this(info, cause, null);
    }
    
    public DataModelException(NumericExceptionSubItem info)
    {
        this(info, null, null);
    }

    private static final String MAINCODE = "88";

    /**
     * Returns the same fixed code whichever sub-item the exception was built with.
     */
    public String getMainCode()
    {
        return MAINCODE;
    }

    /**
     * Predefined sub-item to pass to a constructor, with its code and key fixed here.
     */
    public static final NumericExceptionSubItem CHECK_ARTICULATION_FAILURE = (new NumericExceptionSubItem("000", "CHECK_ARTICULATION_FAILURE"));
}
