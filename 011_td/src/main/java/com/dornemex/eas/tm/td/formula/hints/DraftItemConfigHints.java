/*
 * Provides a formula-inductor hint that leaves the prompt box unchanged: a null box returns early,
 * and a non-null box gets no setting either.
 */
package com.dornemex.eas.tm.td.formula.hints;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.eas.fi.rpt.client.IRptFormulaInductorHint;

public class DraftItemConfigHints implements IRptFormulaInductorHint{
	public DraftItemConfigHints()
    {
    }
	
	public void setCustomConfig(KDBizPromptBox kdBizPromptBox)
    {
        if(kdBizPromptBox == null)
            return;
   
    }	

}
