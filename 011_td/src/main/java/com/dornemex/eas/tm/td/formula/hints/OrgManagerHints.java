/*
 * Provides a formula-inductor hint that leaves the prompt box unchanged; the null check returns
 * early and nothing follows it.
 */
package com.dornemex.eas.tm.td.formula.hints;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.eas.fi.rpt.client.IRptFormulaInductorHint;

public class OrgManagerHints implements IRptFormulaInductorHint
{
	public OrgManagerHints(){}

      public void setCustomConfig(KDBizPromptBox prmtBox){
            if(prmtBox == null){return;}
      }
}
