/*
 * Builds a getTaxItemData expression from a CheckVo. Position 0 takes the company number, and
 * position 5 takes a resolved period. Positions 1 to 4 and 6 to 8 are copied from the template.
 * getPeriodNumber turns the template's period text into a yyyymm string.
 */
package com.dornemex.eas.tm.td.formula.fillFormula;

import com.dornemex.bos.Context;
import com.dornemex.eas.fi.rpt.excelformula.expr.FunctionExpr;
import com.dornemex.eas.fi.rpt.excelformula.expr.StringExpr;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.CheckVo;
import com.dornemex.util.StringUtils;

import java.util.Calendar;
import java.util.List;

/**
 * 
 * 取税目数据
 * 
 *
 */
public class FillTaxItemFormula extends AbstractFillFormula implements IFillFormula{

	@Override
	public FunctionExpr fillFormulaParameter(Context ctx,
			FunctionExpr functionExpr,Object value){
		if(! (value instanceof CheckVo)) {
			return functionExpr; 
		}
		CheckVo checkVo = (CheckVo)value;
		FunctionExpr param = new FunctionExpr(Formula.TAXITEM);
		List paramList = param.parameters;
		paramList.add(0,new StringExpr(checkVo.getCompany().getNumber()));
		paramList.add(1,functionExpr.parameters.get(1));
		paramList.add(2,functionExpr.parameters.get(2));
		paramList.add(3,functionExpr.parameters.get(3));
		paramList.add(4,functionExpr.parameters.get(4));
		// Position 5 must be a StringExpr; its text is resolved against the check's period.
		paramList.add(5,new StringExpr(getPeriodNumber(checkVo, ((StringExpr)functionExpr.parameters.get(5)).value)));
		paramList.add(6,functionExpr.parameters.get(6));
		paramList.add(7,functionExpr.parameters.get(7));
		paramList.add(8,functionExpr.parameters.get(8));
		return param;
	}
	
	/**
	 * 报告期间：
	 * 为空时为申报月份当月，格式化方式如：202106（年月）
	 * 长度小于6时为月份数，按申报月份减去该月份数
	 * 0为填报月
	 * 如果该参数长度不小于6，则自动截取此参数得到6位
	 * @param checkVo
	 * @param param
	 * @return
	 */
	public String getPeriodNumber(CheckVo checkVo, String param) {
		String periodNumber = param;
		if(StringUtils.isEmpty(param)) {
			periodNumber = checkVo.getPeriodNumber();
		} else {
			//如果是为数字，证明是取月份，是月份数加减
			if(param.length() < 6) {
				// The check period must be yyyymm. For period 202103 and param "2", the calendar
				// is set to March 1, 2021, moved back two months to January, and "202101" is
				// returned. Param "0" keeps the same month, and a negative number moves forward.
				Calendar cal = Calendar.getInstance();
				cal.set(Integer.valueOf(checkVo.getPeriodNumber().substring(0,4)), Integer.valueOf(checkVo.getPeriodNumber().substring(4)) - 1, 1);
				cal.add(Calendar.MONTH, -Integer.valueOf(param));
				// Calendar months start at 0, so one is added back, and months below 10 get a
				// leading zero.
				int month = cal.get(Calendar.MONTH) + 1;
				periodNumber = cal.get(Calendar.YEAR) + "" + (month >= 10 ?Integer.valueOf(month):"0" + month);
			} else {
				//否则为传入具体的period（yyyymm格式）
				periodNumber = param.substring(0, 6);
			}
		}
		return periodNumber;
	}

	@Override
	public String getFormulaDescription(Context ctx, FunctionExpr functionExpr) {
		return null;
	}

}
