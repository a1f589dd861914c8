// Stand-in for the platform's com.dornemex.eas.scm.framework.balance.BalanceModelException.
package com.dornemex.eas.scm.framework.balance;

import com.dornemex.util.NumericExceptionSubItem;

/** An error of the balance model (invalid field types and the like). */
public class BalanceModelException extends com.dornemex.eas.common.EASBizException
{
    public static final NumericExceptionSubItem DATATYPEISINVALID = new NumericExceptionSubItem("DATATYPEISINVALID", "The data type of the field is invalid");
    public BalanceModelException() { super(); }
    public BalanceModelException(NumericExceptionSubItem subItem) { super(subItem); }
    public BalanceModelException(NumericExceptionSubItem subItem, Object[] params) { super(subItem, params); }
    public BalanceModelException(NumericExceptionSubItem subItem, Throwable cause) { super(subItem, cause); }
}
