/*
 * Supplies a formula-inductor hint whose prompt-box setup does nothing, leaving the box at its
 * defaults.
 */
package com.dornemex.eas.tm.td.formula.hints;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.eas.fi.rpt.client.IRptFormulaInductorHint;

public class TaxReportSheetHints implements IRptFormulaInductorHint{
	@Override
	public void setCustomConfig(KDBizPromptBox prmtBox) {
	}	

}
