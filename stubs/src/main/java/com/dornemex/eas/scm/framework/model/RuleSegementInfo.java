// Stand-in for the platform's com.dornemex.eas.scm.framework.model.RuleSegementInfo.
package com.dornemex.eas.scm.framework.model;

/** A segment of a rule: an expression, its display alias, and whether it names a property. */
public class RuleSegementInfo implements java.io.Serializable
{
    private boolean property;
    private String expression;
    private String expressionAlias;
    public boolean isProperty() { return property; }
    public void setProperty(boolean property) { this.property = property; }
    public String getExpression() { return expression; }
    public void setExpression(String expression) { this.expression = expression; }
    public String getExpressionAlias() { return expressionAlias; }
    public void setExpressionAlias(String expressionAlias) { this.expressionAlias = expressionAlias; }
}
