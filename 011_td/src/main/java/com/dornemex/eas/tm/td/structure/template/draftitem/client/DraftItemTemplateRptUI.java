/*
 * Report window for draft-item templates that hides the account menu after the inherited load. It
 * takes its title from the shared tax structure resource bundle under key DRAFTITEMRPT.
 */
package com.dornemex.eas.tm.td.structure.template.draftitem.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.structure.TaxTemplateTypeEnum;

import org.apache.log4j.Logger;

public class DraftItemTemplateRptUI extends AbstractDraftItemTemplateRptUI
{
	private static final Logger logger = CoreUIObject.getLogger(DraftItemTemplateRptUI.class);
	
	public DraftItemTemplateRptUI() throws Exception
	{
		super();
	}
	
	public void onLoad() throws Exception {
		super.onLoad();
		
		// Done after super.onLoad, so the inherited load finishes before the menu is hidden.
		this.menuAccount.setVisible(false);
	}

	@Override
	protected TaxTemplateTypeEnum getTemplateType() {
		return TaxTemplateTypeEnum.DRAFTITEM;
	}
	
	@Override
	public String getTitle() {
		return TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource",
				"DRAFTITEMRPT", TDUtils.getLocale());
	}
}
