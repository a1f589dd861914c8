/*
 * Business exception for income type errors that carries one of two sub-items plus an optional
 * cause and an optional argument array. The shorter constructors chain to the three-argument one,
 * passing null for whatever is left out. getMainCode always returns the fixed main code.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class IncomeTypeException extends EASBizException
{
    private static final String MAINCODE = "00";
    /**
     * The two sub-items are told apart by their codes, "000" and "001", so a new sub-item needs a
     * code distinct from both.
     */
    public static final NumericExceptionSubItem NUMBERNOTREPEAT = new NumericExceptionSubItem("000","NUMBERNOTREPEAT");
    public static final NumericExceptionSubItem ENTRYNOTREPEAT = new NumericExceptionSubItem("001","ENTRYNOTREPEAT");
    public IncomeTypeException(NumericExceptionSubItem errorItem,Throwable cause, Object[] _errorInfo)
    {
        super(errorItem,cause, _errorInfo);
    }
        
    public IncomeTypeException(NumericExceptionSubItem errorItem,Object[] _errorInfo)
    {
        this(errorItem,null, _errorInfo);
    }
        
    public IncomeTypeException(NumericExceptionSubItem errorItem,Throwable cause)
    {
        this(errorItem,cause, null);
    }
        
    public IncomeTypeException(NumericExceptionSubItem errorItem)
    {
        this(errorItem,null, null);
    }
    public String getMainCode()
    {
        return MAINCODE;
    }
}
