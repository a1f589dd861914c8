/*
 * Holds the four function-name constants that FillFormulaFactory matches and that the fill classes
 * use to name the expressions they build. It also pairs a value with an expression and an
 * availability flag in a mutable holder.
 */
package com.dornemex.eas.tm.td.formula.fillFormula;

import com.dornemex.eas.fi.rpt.excelformula.expr.Expression;

public class Formula {

	public static final String ITEM = "getItemData";	//取项目测算数据
	public static final String TAXITEM = "getTaxItemData";  //取税目数据
	public static final String ESTCALCULATERECORD = "getEstCalculateRecordData";//取税种计算记录
	public static final String ESTBASEDATA = "getEstBaseData";//取估价基础数据
	
	private Object value = null;
	/**
	 * True unless the three-argument constructor or setAvailable says otherwise; both shorter
	 * constructors pass true.
	 */
	private boolean available = true;
	private Expression functionExpr;

	public Formula() {
		this(null, null, true);
	}

	public Formula(Object value, Expression functionExpr) {
		this(value, functionExpr, true);
	}
	
	public Formula(Object value, Expression functionExpr, boolean available) {
		this.value = value;
		this.functionExpr = functionExpr;
		this.available = available;
	}

	
	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public boolean isAvailable() {
		return available;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}

	public Expression getFunctionExpr() {
		return functionExpr;
	}

	public void setFunctionExpr(Expression functionExpr) {
		this.functionExpr = functionExpr;
	}
	
	

}
