// Stand-in for the platform's com.dornemex.eas.base.codingrule.CodingRuleException.
package com.dornemex.eas.base.codingrule;

public class CodingRuleException extends com.dornemex.eas.common.EASBizException
{
    public static final com.dornemex.util.NumericExceptionSubItem ERROR_REFERENCE_INVALID = new com.dornemex.util.NumericExceptionSubItem("CR01", "No valid number could be drawn from the coding rule");
    public static final com.dornemex.util.NumericExceptionSubItem ERROR_CR_NOTEXIST = new com.dornemex.util.NumericExceptionSubItem("CR02", "No coding rule exists {0}");
    public CodingRuleException(com.dornemex.util.NumericExceptionSubItem item) { super(item); }
    public CodingRuleException(com.dornemex.util.NumericExceptionSubItem item, Object[] params) { super(item, params); }
}
