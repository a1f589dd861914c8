/*
 * Business exception for bill errors, built from one of the numeric sub-items below plus an
 * optional cause and message arguments. The shorter constructors pass null for whatever they omit,
 * and all of them end in the three-argument form. getMainCode supplies the main code paired with
 * each sub-item.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

public class BillException extends EASBizException
{
    private static final String MAINCODE = "01";
    public static final NumericExceptionSubItem IDNULL = new NumericExceptionSubItem("000", "IDNULL");
    public static final NumericExceptionSubItem NUMBERNULL = new NumericExceptionSubItem("001", "NUMBERNULL");

    public BillException(NumericExceptionSubItem info, Throwable throwable, Object[] args)
    {
        super(info, throwable, args);
    }

    public BillException(NumericExceptionSubItem info, Object[] args)
    {
        this(info, null, args);
    }

    public BillException(NumericExceptionSubItem info, Throwable throwable)
    {
        this(info, throwable, null);
    }

    public BillException(NumericExceptionSubItem info)
    {
        this(info, null, null);
    }
    public String getMainCode()
    {
        return "01";
    }
}
