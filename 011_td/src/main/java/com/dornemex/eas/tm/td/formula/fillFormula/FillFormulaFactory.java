/*
 * Maps a function name to a new fill instance, so each caller gets its own object.
 */
package com.dornemex.eas.tm.td.formula.fillFormula;

public class FillFormulaFactory {

	/**
	 * 填充公式生成
	 * @return
	 */
	public static IFillFormula getFillFormula(String formula) {
		// Names are matched without regard to case. An unknown name returns null, and a null name
		// throws at the first comparison.
		IFillFormula fillFormula = null;
		if(formula.equalsIgnoreCase(Formula.ITEM)) {		//取项目数据
			fillFormula = new FillItemFormula();
		} else if(formula.equalsIgnoreCase(Formula.TAXITEM)) {	//取税目数据
			fillFormula = new FillTaxItemFormula();
		} else if(formula.equalsIgnoreCase(Formula.ESTBASEDATA)) {	//取估价基础资料数据
			fillFormula = new FillEstBaseDataFormula();
		}  else if(formula.equalsIgnoreCase(Formula.ESTCALCULATERECORD)) {	//取税种计算记录参数
			fillFormula = new FillEstCalculateRecordFormula();
		}
		return fillFormula;
	}
}
