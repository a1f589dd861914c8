/*
 * Business exception carrying a NumericExceptionSubItem. It always reports main code "12", and the
 * sub-item is its only variable part. Every constructor funnels into the three-argument one.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.eas.common.EASBizException;
import com.dornemex.util.NumericExceptionSubItem;

/**
 * Business-analysis portal errors.
 */
public class BussAnalyException extends EASBizException
{
    /**
     * The only sub-item defined here, with sub-code "000".
     */
    public static final NumericExceptionSubItem VIEWERADDEXCEPTION = new NumericExceptionSubItem("000", "VIEWERADDEXCEPTION");

    /**
     * The parent takes the arguments in a different order, (info, args, throwable), so the order
     * here has to be swapped when calling super.
     */
    public BussAnalyException(NumericExceptionSubItem info, Throwable throwable, Object[] args)
    {
        super(info, args, throwable);
    }
    public BussAnalyException(NumericExceptionSubItem info, Object[] args)
    {
        // No cause is given; null is passed for the throwable.
        this(info, null, args);
    }
    public BussAnalyException(NumericExceptionSubItem info, Throwable throwable)
    {
        this(info, throwable, null);
    }
    public BussAnalyException(NumericExceptionSubItem info)
    {
        // Neither message arguments nor a cause; both go on as null.
        this(info, null, null);
    }
    /**
     * Fixed for every instance, whatever sub-item it carries.
     */
    public String getMainCode()
    {
        return "12";
    }
}
