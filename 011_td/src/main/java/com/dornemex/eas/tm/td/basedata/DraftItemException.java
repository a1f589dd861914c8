/*
 * Business exception for draft items, with two sub-items, CANNOTACTIVE and CANNOTINACTIVE, grouped
 * under main code "00". Every constructor ends in the three-argument form.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class DraftItemException extends EASBizException
{
    public DraftItemException(NumericExceptionSubItem _key,Throwable e,Object[] _info)
    {
        super(_key,e,_info);
    }
    public DraftItemException(NumericExceptionSubItem _key,Object[] _info)
    {
        // Chains to the full constructor with a null cause.
        this(_key,null,_info);
    }
    public DraftItemException(NumericExceptionSubItem _key,Throwable e)
    {
        this(_key,e,null);
    }
    public DraftItemException(NumericExceptionSubItem _key)
    {
        this(_key,null,null);
    }
    /**
     * getMainCode returns this value for every instance, regardless of which sub-item was used.
     */
    private static final String MAINCODE = "00";
    public final static NumericExceptionSubItem CANNOTACTIVE = new NumericExceptionSubItem("000","CANNOTACTIVE");
    public final static NumericExceptionSubItem CANNOTINACTIVE = new NumericExceptionSubItem("001","CANNOTINACTIVE");
    public String getMainCode()
    {
        return DraftItemException.MAINCODE;
    }
}
