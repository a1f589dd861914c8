/*
 * Configures a formula-inductor prompt box so that several entries can be selected at once, and
 * ignores a null box.
 */
package com.dornemex.eas.tm.td.formula.hints;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.eas.fi.rpt.client.IRptFormulaInductorHint;

public class CompanyOrgUnitConfigHints implements IRptFormulaInductorHint{
	public CompanyOrgUnitConfigHints()
    {
    }
	
	public void setCustomConfig(KDBizPromptBox kdBizPromptBox)
    {
        if(kdBizPromptBox == null)
            return;
        // Multi-selection is the only change made here; every other prompt-box setting stays as it
        // was.
        kdBizPromptBox.setEnabledMultiSelection(true);
   
    }	
}
