package com.dornemex.eas.tm.td.account.formula;

import com.dornemex.eas.tm.td.FormulaTypeEnum;

public class FormulaServiceFactory {
	
	/**
	 * Only AccountFormula yields a new AccountFormulaService; any other type, null included,
	 * yields null, so callers must check the result.
	 */
	public static IFormulaService getFormulaService(FormulaTypeEnum formulaType){
		IFormulaService service = null;
		if (FormulaTypeEnum.AccountFormula.equals(formulaType)) {
			//格式化的账表为账表类型
			service = new AccountFormulaService();
		}
		return service;
	}
}
