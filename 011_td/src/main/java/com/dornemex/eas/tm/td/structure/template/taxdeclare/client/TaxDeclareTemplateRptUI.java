/*
 * Report-design view for tax-declaration templates; it hides the account menu after the base load
 * and takes its title from the TAXDECLARE entry of the tax structure resource bundle for the
 * current locale.
 */
package com.dornemex.eas.tm.td.structure.template.taxdeclare.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.structure.TaxTemplateTypeEnum;

import org.apache.log4j.Logger;

public class TaxDeclareTemplateRptUI extends AbstractTaxDeclareTemplateRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxDeclareTemplateRptUI.class);
    public TaxDeclareTemplateRptUI() throws Exception
    {
        super();
    }


	public void onLoad() throws Exception {
		super.onLoad();
		 menuAccount.setVisible(false);
	}
	protected TaxTemplateTypeEnum getTemplateType(){
		return TaxTemplateTypeEnum.TAXDECLARE;
	}
	public String getTitle() {
		return TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "TAXDECLARE", TDUtils.getLocale());
	}
}
