/*
 * Builds a getItemData expression from a CheckVo and looks up an item's description from the
 * number in the template.
 */
package com.dornemex.eas.tm.td.formula.fillFormula;

import com.dornemex.bos.Context;
import com.dornemex.eas.fi.rpt.excelformula.expr.FunctionExpr;
import com.dornemex.eas.fi.rpt.excelformula.expr.StringExpr;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.check.info.CheckVo;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * 
 * 取项目测算数据
 * 
 */
public class FillItemFormula extends AbstractFillFormula implements IFillFormula{

	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.formula.fillFormula.FillItemFormula");
	@Override
	public FunctionExpr fillFormulaParameter(Context ctx,
			FunctionExpr functionExpr,Object value){
		if(! (value instanceof CheckVo)) {
			return functionExpr; 
		}
		CheckVo checkVo = (CheckVo)value;
		FunctionExpr param = new FunctionExpr(Formula.ITEM);
		List paramList = param.parameters;
		// The template's first three parameters are ignored. They are replaced by the company
		// number, period and tax type number of the check, and positions 3 to 6 are copied.
		paramList.add(0,new StringExpr(checkVo.getCompany().getNumber()));
		paramList.add(1,new StringExpr(checkVo.getPeriodNumber()));
		paramList.add(2,new StringExpr(checkVo.getTaxType().getNumber()));
		paramList.add(3,functionExpr.parameters.get(3));
		paramList.add(4,functionExpr.parameters.get(4));
		paramList.add(5,functionExpr.parameters.get(5));
		paramList.add(6,functionExpr.parameters.get(6));
		return param;
	}
	

	@Override
	public String getFormulaDescription(Context ctx, FunctionExpr functionExpr) {
		// The toString result is expected to carry one delimiter at each end.
		String itemNumber = functionExpr.parameters.get(6).toString();		//项目number
		String desc = null;
		//截去首尾字符，单引号转义
		String oql = " where number = '" + itemNumber.substring(1, itemNumber.length() - 1).replace("'", "''") + "'";
		try {
			//根据项目编码查询项目
			ItemInfo item = ItemFactory.getLocalInstance(ctx).getItemInfo(oql);
			desc = item.getDescription();
		} catch (Exception e) {
			// Any lookup failure is logged and the method returns null.
			logger.error("getFormulaDescription---获取项目信息失败，" + e.getMessage());
		}
		return desc;
	}

}
