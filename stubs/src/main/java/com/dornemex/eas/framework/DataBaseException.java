// Stand-in for the platform's com.dornemex.eas.framework.DataBaseException.
package com.dornemex.eas.framework;

public class DataBaseException extends com.dornemex.eas.common.EASBizException
{
    public static final com.dornemex.util.NumericExceptionSubItem NUMBERNOTNULL = new com.dornemex.util.NumericExceptionSubItem("001", "NUMBERNOTNULL");
    public static final com.dornemex.util.NumericExceptionSubItem NAMENOTNULL = new com.dornemex.util.NumericExceptionSubItem("002", "NAMENOTNULL");
    public DataBaseException(com.dornemex.util.NumericExceptionSubItem info) { super(info); }
    public DataBaseException(com.dornemex.util.NumericExceptionSubItem info, Object[] args) { super(info, args); }
}
