// Stand-in for the platform's com.dornemex.eas.framework.TreeBaseException.
package com.dornemex.eas.framework;

public class TreeBaseException extends com.dornemex.eas.common.EASBizException
{
    public static final com.dornemex.util.NumericExceptionSubItem CHECKNUMBERDUPLICATED = new com.dornemex.util.NumericExceptionSubItem("TB1", "The number {0} is already used");
    public TreeBaseException(com.dornemex.util.NumericExceptionSubItem subItem) { super(subItem); }
    public TreeBaseException(com.dornemex.util.NumericExceptionSubItem subItem, Object[] params) { super(subItem, params); }
}
