// Stand-in for the platform's com.dornemex.eas.base.commonquery.RowObject.
package com.dornemex.eas.base.commonquery;

/** One row of a filter: ( condition compare value ) logic. */
public class RowObject implements java.io.Serializable
{
    private String leftBracket = "", rightBracket = "", logic = "", condition, compare;
    private Object compareValue;
    public String getLeftBracket() { return leftBracket; }
    public void setLeftBracket(String v) { leftBracket = v == null ? "" : v; }
    public String getRightBracket() { return rightBracket; }
    public void setRightBracket(String v) { rightBracket = v == null ? "" : v; }
    public String getLogic() { return logic; }
    public void setLogic(String v) { logic = v == null ? "" : v; }
    public String getCondition() { return condition; }
    public void setCondition(String v) { condition = v; }
    public String getCompare() { return compare; }
    public void setCompare(String v) { compare = v; }
    public Object getCompareValue() { return compareValue; }
    public void setCompareValue(Object v) { compareValue = v; }
}
