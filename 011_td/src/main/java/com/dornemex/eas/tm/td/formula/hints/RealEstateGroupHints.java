/*
 * Provides a formula-inductor hint that changes nothing on the prompt box; a null box returns
 * early and a non-null box also gets no setting.
 */
package com.dornemex.eas.tm.td.formula.hints;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.eas.fi.rpt.client.IRptFormulaInductorHint;

public class RealEstateGroupHints implements IRptFormulaInductorHint
{
	public RealEstateGroupHints(){}

      public void setCustomConfig(KDBizPromptBox prmtmfName){
            if(prmtmfName == null){return;}
      }
}
