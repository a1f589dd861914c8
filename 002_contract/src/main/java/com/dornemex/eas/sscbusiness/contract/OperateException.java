/*
 * Business exception for contract operations, built from a NumericExceptionSubItem, an optional
 * cause and optional message arguments. The shorter constructors chain to the three-argument one
 * and pass null for whatever they omit. getMainCode supplies one fixed main code next to the
 * sub-item codes declared below.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class OperateException extends EASBizException
{
    public OperateException(NumericExceptionSubItem info,Throwable cause,Object[] _args)
    {
    	super(info,cause,_args);
    }
    public OperateException(NumericExceptionSubItem info,Object[] _args)
    {
    	this(info,null,_args);
    }
    public OperateException(NumericExceptionSubItem info,Throwable cause)
    {
    	this(info,cause,null);
    }
    public OperateException(NumericExceptionSubItem info)
    {
    	this(info,null,null);
    }
    /**
     * Every instance returns the same constant, so only the sub-item given at construction tells
     * the cases apart.
     */
    public String getMainCode()
    {
        return MAINCODE;
    }
    private static final String MAINCODE = "00";
    /**
     * Sub-item codes run from "000" to "006", one per case, so a new case needs a code not already
     * used here.
     */
    public static final NumericExceptionSubItem NOAUDITSTATEEXCEPTION = new NumericExceptionSubItem("000", "NoAuditStateException");
    public static final NumericExceptionSubItem NOSAVESTATEEXCEPTION = new NumericExceptionSubItem("001", "NoSaveStateException");
    public static final NumericExceptionSubItem NOSUBMITSTATEEXCEPTION = new NumericExceptionSubItem("002", "NoSubmitStateException");
    public static final NumericExceptionSubItem CANTAUDITEXCEPTION = new NumericExceptionSubItem("003", "CantAuditException");
    public static final NumericExceptionSubItem CANTANTIAUDITEXCEPTION = new NumericExceptionSubItem("004", "CantAntiAuditException");
    public static final NumericExceptionSubItem DELETENOSAVESTATEEXCEPTION = new NumericExceptionSubItem("005", "DeleteNoSaveStateException");
    public static final NumericExceptionSubItem EXISTSDESTOBJECTEXCEPTION = new NumericExceptionSubItem("006", "ExistsDestObjectException");

}
