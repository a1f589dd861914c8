package com.dornemex.eas.tm.td.formula.fillFormula;

import com.dornemex.bos.Context;
import com.dornemex.eas.fi.rpt.excelformula.expr.FunctionExpr;

public interface IFillFormula {

	/**
	 * 填充公式生成
	 * @param ctx
	 * @param funtionExpr 函数
	 * @param param 参数
	 * @return
	 */
	public FunctionExpr fillFormulaParameter(Context ctx, FunctionExpr funtionExpr,Object param);
	
	/**
	 * 获取表达式描述（用于导航）
	 * @param ctx
	 * @param functionExpr
	 * @return
	 */
	public String getFormulaDescription(Context ctx, FunctionExpr functionExpr);
}
