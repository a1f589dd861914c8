/*
 * Provides the list screen for tax declare drafts, opening the AtTaxDeclareTaxDraft report and
 * edit UIs and checking permission under "at"/"taxdeclare". It loads its tax item type remotely by
 * a fixed key, caches it, and returns null on failure without logging. The record type is
 * TaxDeclare. The default query filter is the inherited one, narrowed with an AND on
 * getBuildingTaxesGroupNotNullFilter.
 */
package com.dornemex.eas.tm.td.taxes.ert.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.taxes.at.client.AtTaxDeclareTaxDraftEditUI;
import com.dornemex.eas.tm.td.taxes.at.client.AtTaxDeclareTaxDraftRptUI;
import com.dornemex.eas.tm.td.utils.TDPermissionUtil;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;

import org.apache.log4j.Logger;

public class ErtAdditionalTaxDeclareTaxDraftListUI extends AbstractErtAdditionalTaxDeclareTaxDraftListUI
{
    private static final Logger logger = CoreUIObject.getLogger(ErtAdditionalTaxDeclareTaxDraftListUI.class);
    
    /**
     * Stays null after a failed lookup, so every later call retries the fetch.
     */
    private TaxItemTypeInfo taxType = null;
    
    public ErtAdditionalTaxDeclareTaxDraftListUI() throws Exception
    {
        super();
    }

    public void storeFields()
    {
        super.storeFields();
    }

    protected String getEditUIName()
    {
        // Record opening goes to the AtTaxDeclareTaxDraft report UI, and the header edit goes to
        // AtTaxDeclareTaxDraftEditUI.
        return AtTaxDeclareTaxDraftRptUI.class.getName();
    }
    
    @Override
    protected String getEditHeadUIName()
    {
        return AtTaxDeclareTaxDraftEditUI.class.getName();
    }

    @Override
    protected String getPermissionItem(String actionType) {
    	return TDPermissionUtil.getTaxDraftPermissionItem(actionType, "at", "taxdeclare");
    }
    
    public SelectorItemCollection getSelectors()
    {
    	return TDSelectorFactory.getTaxDraftRecordSelectors();
    }

	@Override
	protected TaxItemTypeInfo getTaxItemTypeInfo() {
		if(taxType==null){
    		try
    		{
    			// This key is passed as written and is not the one the other screens of this
    			// package use.
    			taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(new ObjectUuidPK("ZCyrvv6nAnPgU0ETqMCc49uK96Y="));
    		} catch(Exception e)
    		{
    			return null;
    		}
    	}
    	return taxType;
	}

	@Override
	protected RecordTypeEnum getRecordTypeEnum() {
		return RecordTypeEnum.TaxDeclare;
	}  
	
	@Override
	protected FilterInfo getDefaultFilterForQuery() {
		// A null inherited filter is passed through unchanged, so the extra condition is only
		// added when a base filter exists.
		FilterInfo filter = super.getDefaultFilterForQuery();
        if (filter == null)
            return null;
		try {
			// AND makes the result match only records that satisfy both the inherited filter and
			// the added one.
			filter.mergeFilter(this.getBuildingTaxesGroupNotNullFilter(), "AND");
		} catch (BOSException e) {
			// On a merge failure the error goes to the UI handler and the filter is returned
			// without the added condition.
			this.handUIException(e);
		}
        return filter;
	}
}
