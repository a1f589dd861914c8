/*
 * Business exception for invoice making. getMainCode always returns 28, and the static sub-items
 * defined here carry codes 000 to 002 with their names.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class MakeInvoiceException extends EASBizException
{
    public MakeInvoiceException(NumericExceptionSubItem _item, Throwable _cause, Object[] _args)
    {
        super(_item, _cause, _args);
    }
    public MakeInvoiceException(NumericExceptionSubItem _item, Object[] _args)
    {
        // The shorter constructors delegate to the three-argument one, passing null for the
        // omitted cause or arguments.
        this(_item, null, _args);
    }
    public MakeInvoiceException(NumericExceptionSubItem _item, Throwable _cause)
    {
        this(_item, _cause, null);
    }
    public MakeInvoiceException(NumericExceptionSubItem _item)
    {
        this(_item, null, null);
    }
    /**
     * Fixed for every instance, whichever sub-item was used.
     */
    private static final String MAINCODE = "28";

    public String getMainCode()
    {
        return MAINCODE;
    }
    /**
     *编码已存在
     */
    public static final NumericExceptionSubItem NUMBEREXISTS_ERROR = new NumericExceptionSubItem("000", "NumberExists_Error");
    
    /**
     *不能生成凭证，因为接口未正确集成！
     */
    public static final NumericExceptionSubItem CANT_GEN_VOUCHER = new NumericExceptionSubItem("001", "CANT_GEN_VOUCHER");
    /**
     * 不支持源单是差异税：！
     */
    public static final NumericExceptionSubItem NOT_SUPPORT_ISDIFFTAX = new NumericExceptionSubItem("002", "NOT_SUPPORT_ISDIFFTAX");
}
