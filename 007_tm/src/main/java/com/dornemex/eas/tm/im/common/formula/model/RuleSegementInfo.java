/*
 * One segment of a sync rule. It holds a display alias plus an expression string that is either a
 * source property name or a free expression, and isProperty tells which of the two it is. build
 * copies a BDSyncRuleSegmentInfo into this form, and toString returns the alias so the segment
 * shows under that label.
 */
package com.dornemex.eas.tm.im.common.formula.model;

import com.dornemex.eas.tm.im.basedata.BDSyncRuleSegmentInfo;
import com.dornemex.util.StringUtils;

import java.io.Serializable;

public class RuleSegementInfo implements Serializable{

    private boolean isProperty;

    private String expression;

    private String expressionAlias;

    public RuleSegementInfo()  {

    }

    /**
     * The alias comes before the expression in this parameter order, and isProperty defaults to
     * false, so the segment is treated as an expression.
     */
    public RuleSegementInfo(String expressionAlias, String expression) {
        this(false, expressionAlias, expression);
    }

    public RuleSegementInfo(boolean isProperty, String expressionAlias, String expression) {
        this.isProperty = isProperty;
        this.expression = expression;
        this.expressionAlias = expressionAlias;
    }

    public boolean isProperty() {
        return isProperty;
    }

    public void setProperty(boolean isProperty) {
        this.isProperty = isProperty;
    }

    public String getExpressionAlias() {
        return expressionAlias;
    }

    public void setExpressionAlias(String expressionAlias) {
        this.expressionAlias = expressionAlias;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    /**
     * May return null when no alias has been set.
     */
    public String toString() {
        return getExpressionAlias();
    }

    /**
     * The alias is always copied from srcPropertyAlias. A non-empty source property name wins and
     * marks the segment as a property. Otherwise the info's expression is used and isProperty is
     * false, even if that expression is empty.
     */
    public static RuleSegementInfo build(BDSyncRuleSegmentInfo info){
        RuleSegementInfo segInfo = new RuleSegementInfo();
        segInfo.setExpressionAlias(info.getSrcPropertyAlias());
        if(!StringUtils.isEmpty(info.getSrcPropertyName())){
            segInfo.setExpression(info.getSrcPropertyName());
            segInfo.setProperty(true);
        }else{
            segInfo.setExpression(info.getExpression());
            segInfo.setProperty(false);
        }
        return segInfo;
    }

}
