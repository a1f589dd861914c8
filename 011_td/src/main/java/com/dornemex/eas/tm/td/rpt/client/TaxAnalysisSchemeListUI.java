/*
 * List view for tax analysis schemes. After the inherited load it hides the sync-data button and
 * reports QingAnalysis as its fetch type. It opens TaxAnalysisSchemeEditUI for editing and answers
 * "CU" as the business-org property for every org type. Permission checks go through the same
 * business interface the list already uses.
 */
package com.dornemex.eas.tm.td.rpt.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.cloud.datamodel.FetchTypeEnum;

import org.apache.log4j.Logger;

public class TaxAnalysisSchemeListUI extends AbstractTaxAnalysisSchemeListUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxAnalysisSchemeListUI.class);
    
    public TaxAnalysisSchemeListUI() throws Exception
    {
        super();
    }
    
    @Override
	public void onLoad() throws Exception {
		super.onLoad();
		// Runs only after super.onLoad has built the toolbar, so the button hidden here is not
		// made visible again by the inherited load.
		this.afterLoad();
	}
    
    protected void afterLoad(){
    	btnSyncData.setVisible(false);
    }
    
    @Override
	protected FetchTypeEnum getFetchType() {
		return FetchTypeEnum.QingAnalysis;
	}

    protected String getEditUIName() {
		return TaxAnalysisSchemeEditUI.class.getName();
	}
    
	@Override
	public String getBizOrgProperty(OrgType orgType)
			throws BOSException, EASBizException {
		return "CU";
	}
	
	@Override
    public ICoreBase getPermInterface() throws Exception {
        return getBizInterface();
    }
	
}
