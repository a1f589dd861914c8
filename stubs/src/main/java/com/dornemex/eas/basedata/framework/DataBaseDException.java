// Stand-in for the platform's com.dornemex.eas.basedata.framework.DataBaseDException.
package com.dornemex.eas.basedata.framework;

/** A business error of base data (in use, duplicate…). */
public class DataBaseDException extends com.dornemex.eas.common.EASBizException
{
    public DataBaseDException(com.dornemex.util.NumericExceptionSubItem subItem) { super(subItem); }
    public DataBaseDException(com.dornemex.util.NumericExceptionSubItem subItem, Object[] params) { super(subItem, params); }
}
