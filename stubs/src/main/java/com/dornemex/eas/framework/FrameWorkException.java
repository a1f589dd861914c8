// Stand-in for the platform's com.dornemex.eas.framework.FrameWorkException.
package com.dornemex.eas.framework;

public class FrameWorkException extends com.dornemex.eas.common.EASBizException
{
    public static final com.dornemex.util.NumericExceptionSubItem EXPORTDATAPARANULL = new com.dornemex.util.NumericExceptionSubItem("FW001", "No data to export");
    public FrameWorkException(com.dornemex.util.NumericExceptionSubItem item) { super(item); }
    public FrameWorkException(com.dornemex.util.NumericExceptionSubItem item, Object[] params) { super(item, params); }
}
