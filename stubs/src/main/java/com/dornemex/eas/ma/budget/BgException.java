// Stand-in for the platform's com.dornemex.eas.ma.budget.BgException.
package com.dornemex.eas.ma.budget;

public class BgException extends com.dornemex.eas.common.EASBizException
{
    public static final com.dornemex.util.NumericExceptionSubItem DATABASEERROR = new com.dornemex.util.NumericExceptionSubItem("001", "DATABASEERROR");
    public BgException(com.dornemex.util.NumericExceptionSubItem info) { super(info); }
    public BgException(com.dornemex.util.NumericExceptionSubItem info, Object[] args) { super(info, args); }
}
