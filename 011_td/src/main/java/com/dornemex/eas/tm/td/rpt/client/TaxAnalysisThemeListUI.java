/*
 * List view for tax analysis themes. It opens TaxAnalysisThemeEditUI for editing and works through
 * the remote theme interface.
 */
package com.dornemex.eas.tm.td.rpt.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisThemeFactory;

import org.apache.log4j.Logger;

public class TaxAnalysisThemeListUI extends AbstractTaxAnalysisThemeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxAnalysisThemeListUI.class);
    
    public TaxAnalysisThemeListUI() throws Exception
    {
        super();
    }

    @Override
	protected String getEditUIName() {
		return TaxAnalysisThemeEditUI.class.getName();
	}

	@Override
	protected ICoreBase getBizInterface() throws Exception {
		return TaxAnalysisThemeFactory.getRemoteInstance();
	}
	
	@Override
	protected boolean isIgnoreCUFilter() {
		// Returning true tells the inherited list to skip its control-unit filter, whereas the
		// edit form stamps each new theme with the current control unit.
		return true;
	}
	
	
}
