/*
 * Value object for one rule segment: an expression, its display alias, and a flag marking whether
 * the expression refers to a property.
 */
package com.dornemex.eas.tm.td.basedata.util;

import com.dornemex.bos.dao.AbstractBaseObjectValue;
import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class RuleSegementInfo extends AbstractBaseObjectValue implements Serializable {

	private boolean isProperty;
	private String expression;
	private String expressionAlias;
	
	public RuleSegementInfo() {
		super();
	}

	/**
	 * This shortcut marks the segment as not a property. Note that the alias comes before the
	 * expression in both constructors.
	 */
	public RuleSegementInfo(String expressionAlias, String expression) {
		this(false, expressionAlias, expression);
	}
	
	public RuleSegementInfo(boolean isProperty, String expressionAlias, String expression) {
		super();
		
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
	 * Returns null, so no BOS object type is attached to these segments.
	 */
	public BOSObjectType getBOSType() {
		return null;
	}

}
